/*
 * Drives the builder-style WebUtilsVer2 and WebUtilsVer2Multi clients against a local
 * TestHttpServer. The server echoes each request target inside a JSON body and sets a SID cookie
 * named after the first path segment. Tests chain setters, call request(), then idle the main
 * looper until the callbacks have added the expected number of events. A second WebUtilsVer2
 * request sent while one is in flight only gets isRunning unless it is forced, while
 * WebUtilsVer2Multi requests run side by side. Covered are loading dialogs, cookie strings, the
 * cookie store, multipart bodies, user agents, downloads and error reporting.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebUtilsVer2Test {

	private final List<String> mEvents = new CopyOnWriteArrayList<>();
	private Activity mActivity;
	private TestHttpServer mServer;

	/**
	 * ready and complete record the return parameters, and complete also records the body. error
	 * marks calls made off the main looper.
	 */
	private final WebUtilsVer2.CallBackReturnResult mCallBack = new WebUtilsVer2.CallBackReturnResult() {
		public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog) { return progressDialog; }
		public void isRunning() { mEvents.add("isRunning"); }
		public void ready(String[] returnParameters) { mEvents.add("ready " + String.join(",", returnParameters)); }
		public void complete(String[] returnParameters, String resultStr) { mEvents.add("complete " + String.join(",", returnParameters) + " " + resultStr); }
		public void error(int code, String msg) { mEvents.add("error " + code + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main")); }
	};

	/**
	 * ready is left empty and complete records only the return parameters, so each Multi request
	 * adds exactly one event.
	 */
	private final WebUtilsVer2Multi.CallBackReturnResult mMultiCallBack = new WebUtilsVer2Multi.CallBackReturnResult() {
		public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog) { return progressDialog; }
		public void isRunning() { mEvents.add("isRunning"); }
		public void ready(String[] returnParameters) { }
		public void complete(String[] returnParameters, String resultStr) { mEvents.add("complete " + String.join(",", returnParameters)); }
		public void error(int code, String msg) { mEvents.add("error " + code + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main")); }
	};

	@Before
	public void setUp() throws Exception {
		// This field is static and shared across instances. Clearing it keeps a request left over
		// from an earlier test from affecting this one.
		WebUtilsVer2Bundle.mSimpleUrlConnector = null;
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// The query is cut off before the path after the slash is taken, so /login?x yields
		// SID=login.
		mServer = new TestHttpServer(request -> new TestHttpServer.Response(200, "{\"q\":\"" + request.target + "\"}")
				.header("set-cookie", "SID=" + request.target.split("\\?")[0].substring(1)));
	}

	@After
	public void tearDown() throws Exception {
		mServer.close();
		WebUtilsCookieSet.remove();
	}

	/**
	 * After the events arrive, one more second of idling runs any delayed main-looper work before
	 * the next request starts.
	 */
	private void idleUntilEvents(int count) throws Exception {
		TestHttpServer.idleMainUntil(() -> mEvents.size() == count);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void getCompletesWithReturnParametersAndASecondRequestWhileRunningGetsIsRunning() throws Exception {
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/hello"))
				.addParameters(new String[]{"name"}, new String[]{"김 철수"})
				.addReturnParameters("first").setOnCallBackReturnResult(mCallBack).request();
		// Sent while the first request is still in flight, this one gets only the isRunning
		// callback and never reaches the server.
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/again"))
				.setOnCallBackReturnResult(mCallBack).request();

		TestHttpServer.idleMainUntil(() -> mEvents.size() == 3);
		// The value is sent as percent-encoded UTF-8 bytes, with the space turned into a plus.
		String query = "/hello?name=%EA%B9%80+%EC%B2%A0%EC%88%98";
		assertEquals(List.of("ready first", "isRunning", "complete first {\"q\":\"" + query + "\"}"), mEvents);
		assertEquals(1, mServer.requests.size());
		assertEquals("GET", mServer.requests.get(0).method);
	}

	@Test
	public void defaultLoadingDialogShowsTheCommentInBothBuilders() throws Exception {
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/a")).enableLoadingAlert()
				.setLoadingAlertComment("불러오는 중").addReturnParameters("v2").setOnCallBackReturnResult(mCallBack).request();
		// enableLoadingAlert shows the dialog as soon as request() runs, with the configured
		// comment as its message.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("불러오는 중", shadowOf(dialog).getMessage().toString());
		idleUntilEvents(2);

		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/b")).enableLoadingAlert()
				.setLoadingAlertComment("잠시만요").addReturnParameters("multi").setOnCallBackReturnResult(mMultiCallBack).request();
		dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("잠시만요", shadowOf(dialog).getMessage().toString());
		idleUntilEvents(3);
		// The Multi dialog is dismissed once its request completes.
		assertEquals(false, dialog.isShowing());
	}

	@Test
	public void cookieStringIsSentOnGetAndPostInBothBuilders() throws Exception {
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/get")).setCookieString("token=1")
				.addReturnParameters("get").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(2);
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/post")).setCookieString("token=2").enableProtocalPOST()
				.addReturnParameters("post").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(4);
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/mget")).setCookieString("token=3")
				.addReturnParameters("mget").setOnCallBackReturnResult(mMultiCallBack).request();
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/mpost")).setCookieString("token=4").enableProtocalPOST()
				.addReturnParameters("mpost").setOnCallBackReturnResult(mMultiCallBack).request();
		idleUntilEvents(6);

		// Each builder, whether sending GET or POST, carries its own cookie string, matched here
		// by target prefix.
		for (TestHttpServer.Request request : mServer.requests) {
			String expected = request.target.startsWith("/get") ? "token=1" : request.target.startsWith("/post") ? "token=2"
					: request.target.startsWith("/mget") ? "token=3" : "token=4";
			assertEquals(request.target, expected, request.header("cookie"));
		}
		assertEquals(4, mServer.requests.size());
	}

	@Test
	public void multiRequestsRunSideBySideAndKeepTheSessionCookie() throws Exception {
		WebUtilsCookieSet.create(mActivity, mServer.url(""));
		WebUtilsCookieSet.getInstance().cookieSyncON();

		// Only the request with enableProtocalCookie stores the server's cookie. /other also
		// answers with SID=other, but the store keeps SID=login.
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/login")).enableProtocalCookie()
				.addReturnParameters("login").setOnCallBackReturnResult(mMultiCallBack).request();
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/other"))
				.addReturnParameters("other").setOnCallBackReturnResult(mMultiCallBack).request();
		idleUntilEvents(2);
		assertTrue(mEvents.containsAll(List.of("complete login", "complete other")));
		assertEquals("SID=login", CookieManager.getInstance().getCookie(mServer.url("")));

		// This POST sends the stored SID=login. Afterwards the store still reads SID=login,
		// although this answer sets SID=next.
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/next")).enableProtocalCookie().enableProtocalPOST()
				.addReturnParameters("next").setOnCallBackReturnResult(mMultiCallBack).request();
		idleUntilEvents(3);
		assertEquals("complete next", mEvents.get(2));
		assertEquals("SID=login", mServer.requests.get(2).header("cookie"));
		assertEquals("SID=login", CookieManager.getInstance().getCookie(mServer.url("")));
	}

	@Test
	public void multiMultipartWithFieldsAndNoFilesReachesTheServer() throws Exception {
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/form")).enableMultiPartRequest()
				.addParameters(new String[]{"id", "memo"}, new String[]{"7", "안녕"})
				.addReturnParameters("form").setOnCallBackReturnResult(mMultiCallBack).request();
		idleUntilEvents(1);

		assertEquals(List.of("complete form"), mEvents);
		TestHttpServer.Request request = mServer.requests.get(0);
		assertEquals("POST", request.method);
		assertEquals("multipart/form-data;boundary=*****", request.header("content-type"));
		// With no files, the body holds only the field parts, each value as UTF-8 text, then the
		// closing boundary.
		assertEquals("\r\n--*****\r\nContent-Disposition: form-data; name=\"id\"\r\n\r\n7"
				+ "\r\n--*****\r\nContent-Disposition: form-data; name=\"memo\"\r\n\r\n안녕"
				+ "\r\n--*****--\r\n", request.bodyText());
	}

	@Test
	public void postMultipartAndDownloadCarryHeadersAndUserAgent() throws Exception {
		// The pair with a null key is dropped, giving a=1. The User-Agent passed through
		// addHeaders does not arrive: the header sent is the http.agent property followed by the
		// name and version from addUserAgent.
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/post")).enableProtocalPOST()
				.addParameters(new String[]{"a", null}, new String[]{"1", "2"}).addHeaders(new String[]{"X-App", "User-Agent"}, new String[]{"9", "lost"})
				.addUserAgent("App", "1.0").addReturnParameters("post").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(2);
		TestHttpServer.Request post = mServer.requests.get(0);
		assertEquals("a=1", post.bodyText());
		assertEquals("9", post.header("x-app"));
		assertEquals(System.getProperty("http.agent") + " App 1.0", post.header("user-agent"));

		File file = File.createTempFile("upload", ".txt");
		Files.write(file.toPath(), "파일".getBytes("utf-8"));
		// replaceUserAgent sends the given string on its own. The file entry with an empty file
		// name and a bad path is left out of the body.
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/upload")).enableMultiPartRequest().replaceUserAgent("Agent/2")
				.addParameters(new String[]{"id"}, new String[]{"7"})
				.addFileUpLoadParameters(new String[]{"doc", "skip"}, new String[]{"a.txt", ""}, new String[]{file.getPath(), "/x"})
				.addReturnParameters("upload").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(4);
		TestHttpServer.Request upload = mServer.requests.get(1);
		assertEquals("Agent/2", upload.header("user-agent"));
		assertEquals("\r\n--*****\r\nContent-Disposition: form-data; name=\"id\"\r\n\r\n7"
				+ "\r\n--*****\r\nContent-Disposition: form-data; name=\"doc\";filename=\"a.txt\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n파일\r\n--*****--\r\n", upload.bodyText());

		File target = new File(mActivity.getFilesDir(), "down");
		// The missing down directory is created for the local data dir. complete receives a null
		// body, and the saved file holds the response, whose echoed target ends in a question mark
		// even with no parameters.
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/data")).enableFileDownloadLocalDataDir()
				.addFileDownLoadParameter("d.json", target.getPath()).addReturnParameters("down").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(6);
		assertEquals("complete down null", mEvents.get(5));
		assertEquals("{\"q\":\"/data?\"}", new String(Files.readAllBytes(new File(target, "d.json").toPath()), "utf-8"));
	}

	@Test
	public void forcedRequestRunsBesideTheRunningOneAndProtocolCookiesAreKept() throws Exception {
		WebUtilsCookieSet.create(mActivity, mServer.url(""));
		WebUtilsCookieSet.getInstance().cookieSyncON();
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/first")).enableProtocalCookie()
				.addReturnParameters("first").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(2);
		assertEquals("SID=first", CookieManager.getInstance().getCookie(mServer.url("")));

		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/second")).enableProtocalCookie().enableProtocalPOST()
				.addReturnParameters("second").setOnCallBackReturnResult(mCallBack).request();
		// Forced execution lets /third run while /second is still running, instead of getting
		// isRunning.
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/third")).enableForceExcuteIsRunning()
				.addReturnParameters("third").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(6);
		assertTrue(mEvents.containsAll(List.of("complete second {\"q\":\"/second\"}", "complete third {\"q\":\"/third?\"}")));
		// The /second target has no question mark, since POST sends its parameters in the body. It
		// carried the cookie stored by /first.
		assertEquals("SID=first", mServer.requests.stream().filter(r -> r.target.equals("/second")).findFirst().get().header("cookie"));
		assertEquals("SID=first", CookieManager.getInstance().getCookie(mServer.url("")));

		// An empty URL and a missing upload file each end with ready followed by error 999 on the
		// main thread.
		new WebUtilsVer2(mActivity).setReqeustUrlStr("").addReturnParameters("none").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(8);
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/up")).enableMultiPartRequest()
				.addFileUpLoadParameters(new String[]{"doc"}, new String[]{"a.txt"}, new String[]{"/no/such/file"})
				.addReturnParameters("nofile").setOnCallBackReturnResult(mCallBack).request();
		idleUntilEvents(10);
		assertEquals(List.of("ready none", "error 999", "ready nofile", "error 999"), mEvents.subList(6, 10));
	}

	@Test
	public void cookieStoreWithoutSyncOnAndUnsavedDownloadsInBothBuilders() throws Exception {
		// The cookie store is created but cookieSyncON is never called. Both cookie-enabled
		// requests still complete.
		WebUtilsCookieSet.create(mActivity, mServer.url(""));
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/v2")).enableProtocalCookie()
				.addReturnParameters("v2").setOnCallBackReturnResult(mCallBack).request();
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/multi")).enableProtocalCookie()
				.addReturnParameters("multi").setOnCallBackReturnResult(mMultiCallBack).request();
		idleUntilEvents(3);
		// Sorted because the events from the two builders arrive in no fixed order.
		assertEquals(List.of("complete multi", "complete v2 {\"q\":\"/v2?\"}", "ready v2"), mEvents.stream().sorted().toList());

		mEvents.clear();
		String lost = new File(mActivity.getFilesDir(), "no/such").getPath();
		new WebUtilsVer2(mActivity).setReqeustUrlStr(mServer.url("/a")).enableFileDownloadLocalStorageDir()
				.addFileDownLoadParameter("a", lost).addReturnParameters("a").setOnCallBackReturnResult(mCallBack).request();
		new WebUtilsVer2Multi(mActivity).setReqeustUrlStr(mServer.url("/b")).enableFileDownloadLocalStorageDir()
				.addFileDownLoadParameter("b", lost).addReturnParameters("b").setOnCallBackReturnResult(mMultiCallBack).request();
		// Neither builder creates a missing storage directory, and both report 999. Only
		// WebUtilsVer2 records ready, since the Multi callback leaves it empty.
		idleUntilEvents(3);
		assertEquals(List.of("error 999", "error 999", "ready a"), mEvents.stream().sorted().toList());
	}
}
