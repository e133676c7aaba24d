package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebUtilsVer2Test {

	private final List<String> mEvents = new CopyOnWriteArrayList<>();
	private Activity mActivity;
	private TestHttpServer mServer;

	private final WebUtilsVer2.CallBackReturnResult mCallBack = new WebUtilsVer2.CallBackReturnResult() {
		public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog) { return progressDialog; }
		public void isRunning() { mEvents.add("isRunning"); }
		public void ready(String[] returnParameters) { mEvents.add("ready " + String.join(",", returnParameters)); }
		public void complete(String[] returnParameters, String resultStr) { mEvents.add("complete " + String.join(",", returnParameters) + " " + resultStr); }
		public void error(int code, String msg) { mEvents.add("error " + code); }
	};

	@Before
	public void setUp() throws Exception {
		WebUtilsVer2Bundle.mSimpleUrlConnector = null;
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mServer = new TestHttpServer(request -> new TestHttpServer.Response(200, "{\"q\":\"" + request.target + "\"}"));
	}

	@After
	public void tearDown() throws Exception {
		mServer.close();
	}

	@Test
	public void getCompletesWithReturnParametersAndASecondRequestWhileRunningGetsIsRunning() throws Exception {
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/hello"))
				.addParameters(new String[]{"name"}, new String[]{"김 철수"})
				.addReturnParameters("first").setOnCallBackReturnResult(mCallBack).request();
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/again"))
				.setOnCallBackReturnResult(mCallBack).request();

		TestHttpServer.idleMainUntil(() -> mEvents.size() == 3);
		String query = "/hello?name=%EA%B9%80+%EC%B2%A0%EC%88%98";
		assertEquals(List.of("ready first", "isRunning", "complete first {\"q\":\"" + query + "\"}"), mEvents);
		assertEquals(1, mServer.requests.size());
		assertEquals("GET", mServer.requests.get(0).method);
	}
}
