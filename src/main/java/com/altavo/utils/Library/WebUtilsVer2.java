/*
 * Builds and sends one HTTP request on Android from settings gathered through chained setters,
 * then hands the outcome to a caller-supplied CallBackReturnResult. Each enable, set and add
 * method only records a field and returns this, and nothing is sent until request() runs.
 * request() refuses to start while the connector kept in WebUtilsVer2Bundle is still running,
 * unless forcing is on. Otherwise it makes a new SimpleUrlConnector, configures it, and gives it a
 * callback whose doInBackground calls processor(). processor() opens a GET, form POST or multipart
 * POST connection, attaches headers and cookies, reads the body or saves it to a file, and packs
 * code, status text, body and JSON type into an Object[]. The callback must be set before
 * request() is called.
 */
package com.altavo.utils.Library;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.CookieSyncManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings live in fields and are never cleared after a request, so calling request() again on the
 * same object resends every header, parameter and flag set before.
 */
public class WebUtilsVer2 {

	private final String DEBUG_LOG = "[WebUtilsVer2]";

	/**
	 * Handed to SimpleUrlConnector in request(). It must be assigned after clear(), because
	 * clear() sets it back to null.
	 */
	private Context mContext = null;
	// 세션(쿠키)유지용
	private String mCookieStr				= "";
	/**
	 * Sent as the User-Agent header when non-empty. Otherwise no User-Agent is set on the
	 * connection here.
	 */
	private String mUserAgentStr			= "";
	/**
	 * Written only into log lines and never reaches the request.
	 */
	private String mRequestCommentStr		= "";
	/**
	 * Base URL. For GET, processor() appends "?" and the encoded query. For POST it is used as
	 * given. Null or empty makes processor() return the 999 failure before any connection is
	 * opened.
	 */
	private String mRequestDomainUrlStr		= "";
	/**
	 * Download target name and directory, combined as new File(path, name) when a download mode is
	 * on.
	 */
	private String mDownLoadSaveFileName	= "";
	private String mDownLoadSaveFilePath	= "";

	/**
	 * Text given to the default loading dialog. It is not applied when the custom loading option
	 * is on.
	 */
	private String mLoadingAlertComment = "";
	
	// http프로토콜 관련
	private String[] mHeadersKey = null;
	/**
	 * Header values matched to mHeadersKey by index. A pair with a null or empty key or a null
	 * value is not sent. This array must be at least as long as the keys array.
	 */
	private String[] mHeadersValue = null;
	private String[] mParametersKey = null;
	/**
	 * Paired with mParametersKey by index. It is needed whenever keys are set, because the form
	 * and GET path index into it without a null check.
	 */
	private String[] mParametersValue = null;
	/**
	 * The three upload arrays form triples by index: form field name, file name sent to the
	 * server, and local path. They must be at least as long as the keys array.
	 */
	private String[] mUploadfileParametersKey = null;
	private String[] mUploadfileParametersName = null;
	private String[] mUploadfileParametersFullPath = null;
	/**
	 * Echoed unchanged to ready() and complete() so the caller can tell requests apart. error()
	 * does not receive them.
	 */
	private String[] mReturnParameters = null;
	
	// 프로토콜 설정
	private boolean isEnableProtocalPost	= false;
	// 세션(쿠키)관련
	private boolean isEnableProtocalCookie	= false;
	// 로그남기기
	private boolean isEnablePrintLog = false;
	/**
	 * Turns on the per-step logs in this class and also the connector's own logging. Most summary
	 * logs here accept either this flag or isEnablePrintLog.
	 */
	private boolean isEnablePrintLogDetail = false;
	// 멀티파트
	private boolean isEnableMultiPart = false;
	// 다운로드 설정
	private boolean isEnableFileDownloadLocalDataDir = false;
	/**
	 * If both download modes are set, the local-storage branch runs, because processor() tests it
	 * first.
	 */
	private boolean isEnableFileDownloadLocalStorageDir = false;
	/**
	 * Set by both download enablers. It is the flag processor() checks to send a 200 body to a
	 * file instead of returning it.
	 */
	private boolean isEnableFileDownload = false;
	// 로딩UI
	private boolean isEnableLoadingAlert = false;
	/**
	 * Switches the connector to its custom dialog path. There the comment text and back-key cancel
	 * are not applied, and the dialog goes through catchLoadingAlertCustomOption.
	 */
	private boolean isEnableLoadingAlertCustomOption = false;
	private boolean isEnableLoadingAlertBackKeyCancel = false;

	//강제실행
	private boolean isEnableForceExcuteRun = false;
	/**
	 * Milliseconds, handed to the connector through setOptionFinishWaitTime on every request(). It
	 * is 800 unless waitTimefinish changes it.
	 */
	private int mFinishWaitTimeMiliSecond = 800;

	/************************************************************************************
	 * @param context
	 ************************************************************************************/
	public WebUtilsVer2(Context context) {
		// clear() must run first because it nulls mContext. Swapping these two lines would leave
		// the connector without a context.
		clear();
		mContext = context;
	}
	/************************************************************************************
	 * 설정값 초기화
	 ************************************************************************************/
	private void clear() {

		// Resets every setting to its default, the context included. The callback field is not
		// touched here.
		mContext = null;

		// Empty strings rather than null, so the length checks in processor() skip these values
		// until a setter fills them.
		mCookieStr = "";
		mUserAgentStr = "";
		mRequestCommentStr = "";
		mRequestDomainUrlStr = "";
		mDownLoadSaveFileName = "";
		mDownLoadSaveFilePath = "";

		// Null arrays mean "none given". processor() checks for null before it loops over headers,
		// parameters or uploads.
		mHeadersKey = null;
		mHeadersValue = null;
		mParametersKey = null;
		mParametersValue = null;
		mUploadfileParametersKey = null;
		mUploadfileParametersName = null;
		mUploadfileParametersFullPath = null;

		isEnableProtocalPost	= false;
		isEnableProtocalCookie	= false;
		isEnablePrintLog		= false;
		isEnablePrintLogDetail		= false;
		isEnableMultiPart		= false;
		isEnableFileDownloadLocalDataDir		= false;
		isEnableFileDownloadLocalStorageDir		= false;
		isEnableFileDownload		= false;

		mLoadingAlertComment = "";
		isEnableLoadingAlert		= false;
		isEnableLoadingAlertCustomOption		= false;
		isEnableLoadingAlertBackKeyCancel		= false;

		isEnableForceExcuteRun		= false;
		mFinishWaitTimeMiliSecond = 800;

		mReturnParameters = null;
	}
	/************************************************************************************
	 * 로딩알림을 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableLoadingAlert() {
		// The dialog itself is shown by the connector. The options below only choose between its
		// default and custom forms.
		isEnableLoadingAlert = true;
		return this;
	}
	/************************************************************************************
	 * 로딩알림 사용자설정을 사용합니다. (사용하지 않는다면, 기본 로딩바 알람창을 사용합니다.)
	 ************************************************************************************/
	public WebUtilsVer2 enableLoadingAlertCustomOption(){
		isEnableLoadingAlertCustomOption = true;
		return this;
	}
	/************************************************************************************
	 * 로딩알림에서 뒤로가기 버튼으로 취소를 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableLoadingAlertBackKeyCancel() {
		// Only takes effect with the default dialog. request() skips it when the custom option is
		// also on.
		isEnableLoadingAlertBackKeyCancel = true;
		return this;
	}
	/************************************************************************************
	 * 로그남기를 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enablePrintLog() {
		isEnablePrintLog = true;
		return this;
	}
	/************************************************************************************
	 * 상세 로그남기를 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enablePrintLogDetail() {
		// Besides the detail logs here, this also calls setOptionEnablePrintLog on the connector,
		// and it logs every parameter pair, including pairs that are not sent.
		isEnablePrintLogDetail = true;
		return this;
	}
	/************************************************************************************
	 * 프로토콜 POST를 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableProtocalPOST(){
		// Has no effect on multipart requests, which processor() always sends as POST.
		isEnableProtocalPost = true;
		return this;
	}
	/************************************************************************************
	 * 프로토콜 COOKIE를 사용합니다. (WebUtilsCookieSet가 사전에 선언되어있어야 합니다.)
	 ************************************************************************************/
	public WebUtilsVer2 enableProtocalCookie(){
		// processor() then reads the cookie stored for WebUtilsCookieSet's root domain before
		// sending. After a 200 with no stored cookie, it saves the set-cookie or exist-cookie
		// headers back into the manager.
		isEnableProtocalCookie = true;
		return this;
	}
	/************************************************************************************
	 * 요청을 멀티파트로 합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableMultiPartRequest(){
		// processor() also sets the POST flag itself when this is on, and that flag stays set on
		// this instance afterwards.
		isEnableMultiPart = true;
		return this;
	}
	/************************************************************************************
	 * 결과를 앱 내부디렉토리에 저장합니다. (앱내부디렉토리로 다운로드 합니다)
	 ************************************************************************************/
	public WebUtilsVer2 enableFileDownloadLocalDataDir() {
		// With a download mode on, a 200 response is written to a file and the body slot of the
		// result is null.
		isEnableFileDownload 			= true;
		isEnableFileDownloadLocalDataDir 		= true;
		return this;
	}
	/************************************************************************************
	 * 결과를 내부저장소에 저장합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableFileDownloadLocalStorageDir() {
		isEnableFileDownload 			= true;
		isEnableFileDownloadLocalStorageDir 		= true;
		return this;
	}
	/************************************************************************************
	 * 콜 중 중복요청하더라도, 강제실행을 사용합니다.
	 ************************************************************************************/
	public WebUtilsVer2 enableForceExcuteIsRunning() {
		// Lets request() replace the shared connector while it is still running. The same flag is
		// also passed to open().
		isEnableForceExcuteRun = true;
		return this;
	}
	/************************************************************************************
	 * 반환시 전달할값을 추가 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 addReturnParameters(String... returnParameters) {
		// The varargs array is kept as given and not copied.
		mReturnParameters = returnParameters;
		return this;
	}
	/************************************************************************************
	 * 로딩알림 텍스트메세지를 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 setLoadingAlertComment(String comment) {
		// Ignored when enableLoadingAlertCustomOption is on.
		mLoadingAlertComment = comment;
		return this;
	}
	/************************************************************************************
	 * 호출 설명(로그용)을 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 setReqeustCommentStr(String comment) {
		mRequestCommentStr = comment;
		return this;
	}
	/************************************************************************************
	 * 호출url를 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 setReqeustUrlStr(String url){
		mRequestDomainUrlStr = url;
		return this;
	}
	/************************************************************************************
	 * Cookie를 SET합니다.
	 ************************************************************************************/
	public WebUtilsVer2 setCookieString(String cookieStr){
		// Sent as the Cookie header when non-empty. When cookie support is on, a non-empty cookie
		// from the WebUtilsCookieSet manager replaces it on the same connection.
		mCookieStr = cookieStr;
		return this;
	}
	/************************************************************************************
	 * 요청시 전달할 파일다운로드용 파라미터 설정
	 ************************************************************************************/
	public WebUtilsVer2 addFileDownLoadParameter(String savefilename, String savefilepath){
		// Read only when a download mode is enabled. The path is the directory and the name is the
		// file inside it.
		mDownLoadSaveFileName = savefilename;
		mDownLoadSaveFilePath = savefilepath;
		return this;
	}
	/************************************************************************************
	 * 요청시 전송할 파일폼 파라미터 설정
	 ************************************************************************************/
	public WebUtilsVer2 addFileUpLoadParameters(String[] keys,String[] filenames, String[] filefullpaths){
		// Each newly allocated array is replaced on the following line by the caller's array. The
		// fields therefore hold the caller's arrays themselves, and later changes to them are seen
		// by processor().
		mUploadfileParametersKey = new String[keys.length];
		mUploadfileParametersKey = keys;

		mUploadfileParametersName = new String[filenames.length];
		mUploadfileParametersName = filenames;

		mUploadfileParametersFullPath = new String[filefullpaths.length];
		mUploadfileParametersFullPath = filefullpaths;
		return this;
	}
	/************************************************************************************
	 * 요청시 전달할 Header 설정
	 ************************************************************************************/
	public WebUtilsVer2 addHeaders(String[] keys, String[] values){
		// As with uploads, the caller's arrays are stored directly. Values pair with keys by
		// index.
		mHeadersKey = new String[keys.length];
		mHeadersKey = keys;

		mHeadersValue = new String[values.length];
		mHeadersValue = values;
		return this;
	}
	/************************************************************************************
	 * 요청시 전달할 파라미터 설정
	 ************************************************************************************/
	public WebUtilsVer2 addParameters(String[] keys, String[] values){
		// Keys and values pair by index. Null entries are tolerated per pair, but a null values
		// array is not when keys are given.
		mParametersKey = new String[keys.length];
		mParametersKey = keys;

		mParametersValue = new String[values.length];
		mParametersValue = values;
		return this;
	}
	/************************************************************************************
	 * HTTP User-Agent값 설정합니다. (string[]만큼 붙임)
	 ************************************************************************************/
	public WebUtilsVer2 addUserAgent(String... useragentStr){
		// Starts from the JVM http.agent property and appends each argument after a space,
		// replacing any earlier value. Example: a property value "A" with arguments ("B", "C")
		// gives "A B C".
		String originalUserAgentStr = System.getProperty("http.agent");
		mUserAgentStr = originalUserAgentStr;
		for(String userAgent : useragentStr){
			mUserAgentStr += " "+userAgent;
		}
		return this;
	}
	/************************************************************************************
	 * HTTP User-Agent값 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 replaceUserAgent(String useragentStr){
		// Replaces the whole value, including any http.agent base that addUserAgent put in.
		mUserAgentStr = useragentStr;
		return this;
	}
	/************************************************************************************
	 * 종료 지연시간을 설정합니다.
	 ************************************************************************************/
	public WebUtilsVer2 waitTimefinish(int milisecond) {
		// Milliseconds, handed to setOptionFinishWaitTime when request() builds the connector.
		mFinishWaitTimeMiliSecond = milisecond;
		return this;
	}
	/************************************************************************************
	 * 요청
	 ************************************************************************************/
	public void request() {

		try{

			// The static WebUtilsVer2Bundle field tracks only one connector. A second request()
			// from any instance while it runs gets isRunning() and returns, unless forcing is on,
			// in which case the field is simply replaced.
			if(WebUtilsVer2Bundle.mSimpleUrlConnector != null && WebUtilsVer2Bundle.mSimpleUrlConnector.isRunning()){
				if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "isRunning ... ");
				if(isEnableForceExcuteRun == false){
					// The callback is required here and in every branch below.
					// setOnCallBackReturnResult must come before request().
					mCallBackReturnResult.isRunning();
					return;
				}else{
					if(isEnablePrintLog)Log.d(DEBUG_LOG, "Enable Force Excute Run ... ");
				}
			}

			// 객체생성
			WebUtilsVer2Bundle.mSimpleUrlConnector = new SimpleUrlConnector(mContext);

			// 로그남기기 기능 추가
			if (isEnablePrintLogDetail) {
				if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "SimpleUrlConnector Enable Print Log...");
				WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionEnablePrintLog();
			}

			// 로딩창 기능 추가
			if (isEnableLoadingAlert) {

				if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "SimpleUrlConnector Enable Loading Alert");

				// With the custom option, the connector gets its dialog through
				// catchLoadingAlertCustomOption. The comment text and back-key cancel below
				// therefore apply only to the default dialog.
				if(isEnableLoadingAlertCustomOption){

					//사용자지정
					WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionEnableDelayAlertCustomView();

				}else{

					//기본 로딩바
					WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionEnableDelayAlert().setOptionLoadingAlertCommentTxt(mLoadingAlertComment);

					// 사용자가 로딩바를 취소 가능하도록 옵션선언
					if(isEnableLoadingAlertBackKeyCancel){
						WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionEnableDelayAlertBackKeyCancel();
					}

				}
			}

			// 종료지연될 시간설정
			WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionFinishWaitTime(mFinishWaitTimeMiliSecond);

			// 오버라이딩 콜백설정
			WebUtilsVer2Bundle.mSimpleUrlConnector.setOptionEnableCatchDoInBackground().setOnCallBackReturnResult(

					new SimpleUrlConnector.CallBackReturnResult() {

						// Returns whatever dialog the caller returns, so the caller can style or
						// replace the connector's dialog.
						@Override
						public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog) {

							if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "catchLoadingAlertCustomOption");

							return mCallBackReturnResult.catchLoadingAlertCustomOption(progressDialog);

						}
						
						@Override
						public void ready() {

							if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "ready");

							// Passes the return parameters so the caller can tell which request is
							// starting.
							mCallBackReturnResult.ready(mReturnParameters);

						}

						@Override
						public void complete(String resultStr) {

							if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "complete resultStr : " + resultStr);

							// Forwards with the same return parameters that were given to ready().
							mCallBackReturnResult.complete(mReturnParameters, resultStr);

						}

						@Override
						public void error(int code, String msg) {

							if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "error code : " + code + " , msg : " + msg);

							// Return parameters are not passed on errors, so the caller gets only
							// the code and message.
							mCallBackReturnResult.error(code, msg);

						}

						@Override
						public Object[] doInBackground(String... params) {

							try{

								if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "doInBackground : " + Arrays.toString(params));

								// The Object[] returned here is what the connector receives as the
								// background result. Its layout is described at the end of
								// processor().
								return processor();

							}catch(Exception e){

								if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "fail doInBackground processor , doInBackground : " + Arrays.toString(params));

								// Code 999 marks a local failure rather than an HTTP status. It goes back as
								// the result, so the connector reports it once, on the main thread.
								return new Object[]{999, "fail doInBackground processor , " + e.toString(), null, null};

							}

						}

					}

			).open(isEnableForceExcuteRun);

		}catch(Exception e){

			if(isEnablePrintLogDetail)Log.d(DEBUG_LOG, "exception , " + e.toString());

			// Failures while building or opening the connector are reported with the same 999 code
			// that processor() uses for local failures.
			mCallBackReturnResult.error(999, "exception , " + e.toString());

		}

	}
	/************************************************************************************
	 * 요청
	 ************************************************************************************/
	private Object[] processor() throws Exception {

		// Collects the response body. It stays "" for a non-200 response and becomes null after a
		// download.
		String document = "";
		String querystring = "";
		// Feeds only log output: the multipart field pairs and the download progress lines.
		StringBuffer querystringBuffer = new StringBuffer();

		// A missing or empty URL is returned as a 999 failure, which the connector reports
		// through error(), before any connection is opened.
		if(mRequestDomainUrlStr == null || mRequestDomainUrlStr.length() == 0){
			if(isEnablePrintLog)Log.d(DEBUG_LOG, "올바른 호출 URL을 입력하세요.");
			return new Object[]{999, "올바른 호출 URL을 입력하세요.", null, null};
		}

		// Multipart forces POST and skips URL encoding, because its fields are written into the
		// body as separate parts.
		if(isEnableMultiPart){
			isEnableProtocalPost = true;
		}else{

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			if(mParametersKey != null){
				// Keys and values are paired by index, so mParametersValue must be at least as
				// long as mParametersKey. Pairs with a null or empty key or a null value are left
				// out, but every pair is still logged.
				for (int i = 0; i < mParametersKey.length; i++) {

					if(mParametersKey[i] != null && mParametersKey[i].length() != 0 && mParametersValue[i] != null){
						nameValuePairs.add(new BasicNameValuePair(mParametersKey[i], mParametersValue[i]));
					}

					if(isEnablePrintLogDetail)Log.d(
							DEBUG_LOG, "parameter [ \""
									+ mParametersKey[i]
									+ "\" : \"" + mParametersValue[i]
											+ "\" ]"
					);
				}

				// Example: keys {"a", "b"} with values {"1", "x y"} encode to "a=1&b=x+y". With no
				// keys the query stays empty.
				querystring = URLEncodedUtils.format(nameValuePairs, "utf-8");
			}

			if(isEnablePrintLog || isEnablePrintLogDetail) {
				Log.d(DEBUG_LOG, "[ 호출 URL설명 ] " + mRequestCommentStr);
				Log.d(DEBUG_LOG, "[ 호출 URL ] " + mRequestDomainUrlStr);
				Log.d(DEBUG_LOG, "[ 파라미터 값 ] " + querystring);
				Log.d(DEBUG_LOG, "[ 요청 타입 ] " + (isEnableProtocalPost ? "POST" : "GET"));
			}


		}

		HttpURLConnection mHttpURLConnection = null;
		URL url = null;

		// Both POST kinds share connection setup, headers and cookies. They differ only in how the
		// body is written.
		if(isEnableProtocalPost){

			// Multipart framing pieces. Every part starts with CRLF, "--" and the boundary, and
			// the body ends with "--", the boundary and "--".
			String lineEnd = "\r\n";
			String twoHyphens = "--";
			String boundary = "*****";

			url = new URL(mRequestDomainUrlStr);

			// HTTPS 통신인 경우 HttpURLConnection 대신 HttpsURLConnection 사용
			if (mRequestDomainUrlStr.startsWith("https://")) {

				HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();

				if (mHttpURLConnection == null) {
					mHttpURLConnection = httpsconn;
				}
			} else {
				if (mHttpURLConnection == null) {
					mHttpURLConnection = (HttpURLConnection) url.openConnection();
				}
			}

			// setRequestProperty replaces an earlier value of the same name. A Cookie or
			// User-Agent header given here can therefore be overwritten by the steps below.
			if(mHeadersKey != null){
				for (int i = 0; i < mHeadersKey.length; i++) {

					if(mHeadersKey[i] != null && mHeadersKey[i].length() != 0 && mHeadersValue[i] != null){
						mHttpURLConnection.setRequestProperty(mHeadersKey[i],mHeadersValue[i]);
					}

				}
			}

			// setCookieString 으로 받은 쿠키를 그대로 보낸다
			if(mCookieStr != null && mCookieStr.length() != 0){
				mHttpURLConnection.setRequestProperty("Cookie", mCookieStr);
			}

			// The cookie is read from the shared cookie manager for the root domain after a sync.
			// If reading fails, the request simply goes out without the manager's cookie.
			if(isEnableProtocalCookie){

				if(WebUtilsCookieSet.getInstance() == null){

					//WebUtilsCookieSet 인스턴스가 없으면 생성 선언을 하지 않은 것이다.
					if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야 합니다.");

				}else{

					if(WebUtilsCookieSet.getInstance().getCookieManager() != null){

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 요청 도메인 : " + WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());

						String tempCookieStr = "";

						if(WebUtilsCookieSet.getInstance().getCookieManager() != null){
							try {
								// 쿠키 동기화 후 저장된 쿠키정보를 얻는다.
								CookieSyncManager.getInstance().sync();
								tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
							} catch (Exception e){
								if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 생성 된 쿠키정보가 없습니다.");
							}
						}

						// 미리 쿠키정보 얻기: 컨트롤러로 부터 [set-cookie] 값을 저장한 정보
						if(tempCookieStr != null && tempCookieStr.length() != 0){
							// Replaces any Cookie header set from mCookieStr above.
							mHttpURLConnection.setRequestProperty("Cookie", tempCookieStr);
							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] " + tempCookieStr);
						}else{
							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 생성 된 쿠키값이 없습니다.");
						}


					}else{

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");

					}

				}

			}else{

				if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ");

			}

			// Set after the header loop, so it wins over a User-Agent passed through addHeaders.
			if(mUserAgentStr != null && mUserAgentStr.length() != 0){
				mHttpURLConnection.setRequestProperty("User-Agent", mUserAgentStr);
			}

			if(isEnableMultiPart){

				mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
				// The boundary in this header must match the one written between parts, or the
				// server cannot split the body.
				mHttpURLConnection.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);
				mHttpURLConnection.setRequestMethod("POST");
				mHttpURLConnection.setConnectTimeout(5000);
				mHttpURLConnection.setDoOutput(true);
				mHttpURLConnection.setUseCaches(false);

				// All request properties must be set before this point. After connecting, the
				// connection no longer accepts changes to them.
				mHttpURLConnection.connect();

				DataOutputStream dos = new DataOutputStream(mHttpURLConnection.getOutputStream());

				// Example for key "id" and value "7": CRLF, "--*****" and CRLF, then
				// Content-Disposition: form-data; name="id", two CRLFs, then "7". The value is
				// encoded as UTF-8, but writeBytes keeps only the low byte of each char, so keys
				// must be ASCII.
				if(mParametersKey != null && mParametersValue != null){
					for (int i = 0; i < mParametersKey.length; i++) {

						if(mParametersKey[i] != null && mParametersKey[i].length() != 0 && mParametersValue[i] != null){

							dos.writeBytes(lineEnd);
							dos.writeBytes(twoHyphens + boundary + lineEnd);
							dos.writeBytes("Content-Disposition: form-data; name=\""+mParametersKey[i]+"\"");
							dos.writeBytes(lineEnd);
							dos.writeBytes(lineEnd);
							dos.write(mParametersValue[i].getBytes("utf-8"));

							querystringBuffer.append(mParametersKey[i]+":"+mParametersValue[i]+",");

						}
					}
				}

				if(isEnablePrintLog || isEnablePrintLogDetail) {
					Log.d(DEBUG_LOG, "[ 호출 URL설명 ] " + mRequestCommentStr);
					Log.d(DEBUG_LOG, "[ 호출 URL ] " + mRequestDomainUrlStr);
					Log.d(DEBUG_LOG, "[ 파라미터 값 ] " + querystringBuffer.toString());
					Log.d(DEBUG_LOG, "[ 요청 타입 ] POST");
				}

				FileInputStream fis = null;
				FileInputStream fisresize = null;

				int maxBuffer = 1024;
				int bytesAvailable = 0;
				int bufferSize = 0;
				int bytesRead = 0;

				// Upload triples pair by index. A triple with any null or empty member is skipped
				// and logged, and that log line is written even with logging off.
				for (int i = 0; mUploadfileParametersKey != null && i < mUploadfileParametersKey.length; i++) {

					if( mUploadfileParametersKey[i] != null && mUploadfileParametersKey[i].length() != 0 &&
							mUploadfileParametersName[i] != null && mUploadfileParametersName[i].length() != 0 &&
							mUploadfileParametersFullPath[i] != null && mUploadfileParametersFullPath[i].length() != 0){

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 파일전송 시작 ] name : " + mUploadfileParametersName[i] + " , path : " +mUploadfileParametersFullPath[i]);

						// A missing path throws here, before this part's header is written. The
						// exception leaves processor() and the caller gets the 999 failure built
						// in doInBackground.
						fis = new FileInputStream(new File(mUploadfileParametersFullPath[i]));

						dos.writeBytes(lineEnd);
						dos.writeBytes(twoHyphens + boundary + lineEnd);
						// Field and file names also go through writeBytes, so they must be ASCII
						// too.
						dos.writeBytes("Content-Disposition: form-data; name=\"" + mUploadfileParametersKey[i] + "\";filename=\"" + mUploadfileParametersName[i] + "\"");
						dos.writeBytes(lineEnd);
						dos.writeBytes("Content-Type: application/octet-stream\r\n\r\n");

						// DATA 쓰기..
						if(fis != null){

							// Chunks are sized by available(), capped at 1024. Example: a
							// 2500-byte file goes out as 1024, 1024 and 452 bytes. Then
							// available() is 0, the zero-length read returns 0 and the loop ends.
							// An empty file writes no data.
							bytesAvailable = fis.available();
							bufferSize = Math.min(bytesAvailable, maxBuffer);

							byte[] buffer = new byte[bufferSize];
							bytesRead = fis.read(buffer, 0, bufferSize);

							while (bytesRead > 0) {
								// Each chunk is written through a new wrapper around the same
								// connection output stream, so the bytes follow the part header in
								// order.
								DataOutputStream dataWrite = new DataOutputStream(mHttpURLConnection.getOutputStream());
								dataWrite.write(buffer, 0, bufferSize);
								bytesAvailable = fis.available();
								bufferSize = Math.min(bytesAvailable, maxBuffer);
								bytesRead = fis.read(buffer, 0, bufferSize);
							}

							buffer = null;

							fis.close();
							fis = null;

						}

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[파일전송 완료] ");

					}else{
						Log.d(DEBUG_LOG, "[ 파일전송 시작 ] 전송할 수 없는 파일입니다. [파일정보] key : " + mUploadfileParametersKey[i] + " , name : " + mUploadfileParametersName[i] + " , path : " +mUploadfileParametersFullPath[i]);
					}
				}

				// 종료 boundary 쓰기
				dos.writeBytes(lineEnd);
				// The closing delimiter "--*****--" ends the multipart body. flush pushes it out
				// before the response is requested.
				dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
				dos.flush();

			}else{

				// Form POST: the body is the URL-encoded querystring. No Content-Type header is
				// set in this branch.
				mHttpURLConnection.setConnectTimeout(5000);
				mHttpURLConnection.setUseCaches(false);
				mHttpURLConnection.setRequestMethod("POST");
				mHttpURLConnection.setDoOutput(true);
				DataOutputStream wr = new DataOutputStream(mHttpURLConnection.getOutputStream());
				// writeBytes keeps the low byte of each char. That is enough here because URL
				// encoding leaves only ASCII characters.
				wr.writeBytes(querystring);
				wr.flush();
				wr.close();

			}

			if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 송신완료 ] ");

		}else{

			// With no parameters the URL still gets a trailing "?".
			url = new URL(mRequestDomainUrlStr + "?" + querystring);

			if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 조합 URL ]" + mRequestDomainUrlStr + "?" + querystring);

			// HTTPS 통신인 경우 HttpURLConnection 대신 HttpsURLConnection 사용
			if(mRequestDomainUrlStr.startsWith("https://")){

				HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();

				mHttpURLConnection = httpsconn;

			}else{
				mHttpURLConnection = (HttpURLConnection) url.openConnection();
			}

			if(mHeadersKey != null){
				for (int i = 0; i < mHeadersKey.length; i++) {

					if(mHeadersKey[i] != null && mHeadersKey[i].length() != 0 && mHeadersValue[i] != null){
						mHttpURLConnection.setRequestProperty(mHeadersKey[i],mHeadersValue[i]);
					}

				}
			}

			// setCookieString 으로 받은 쿠키를 그대로 보낸다
			if(mCookieStr != null && mCookieStr.length() != 0){
				mHttpURLConnection.setRequestProperty("Cookie", mCookieStr);
			}

			if(mUserAgentStr != null && mUserAgentStr.length() != 0){
				mHttpURLConnection.setRequestProperty("User-Agent", mUserAgentStr);
			}

			// Unlike the POST path, this cookie read has no sync call and no try around it. An
			// exception from getCookie leaves processor() and comes back through doInBackground as
			// the 999 failure.
			if(isEnableProtocalCookie){

				if(WebUtilsCookieSet.getInstance() == null){

					//WebUtilsCookieSet 인스턴스가 없으면 생성 선언을 하지 않은 것이다.
					if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야 합니다.");

				}else{

					if(WebUtilsCookieSet.getInstance().getCookieManager() != null){

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 요청 도메인 : " + WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());

						String tempCookieStr = "";

						// 미리 쿠키정보 얻기: 컨트롤러로 부터 [set-cookie] 값을 저장한 정보
						if(WebUtilsCookieSet.getInstance().getCookieManager() != null){
							tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
						}

						if(tempCookieStr != null && tempCookieStr.length() != 0){
							mHttpURLConnection.setRequestProperty("Cookie", tempCookieStr);
							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] " + tempCookieStr);
						}else{
							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 생성 된 쿠키값이 없습니다.");
						}

					}else{

						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");

					}

				}

			}else{

				if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ");

			}

			// The method and properties are set before getResponseCode below, which is the call
			// that sends the GET.
			mHttpURLConnection.setRequestProperty("content-type", "text/plain; charset=utf-8");
			mHttpURLConnection.setConnectTimeout(5000);
			mHttpURLConnection.setUseCaches(false);
			mHttpURLConnection.setRequestMethod("GET");

			if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 송신완료 ] ");

		}

		WebUtils.RETURN_JSON_TYPE responseJsontype = null;

		String responseMessage = "";
		String responseParsingMessage = "";
		int responseCode = 0;
		
		if(mHttpURLConnection != null){

			// Asking for the status starts the exchange if it has not happened yet. An IOException
			// here leaves processor() and ends as the 999 failure.
			responseMessage = mHttpURLConnection.getResponseMessage();
			responseCode = mHttpURLConnection.getResponseCode();
			// Example: code 404 with message "Not Found" gives "코드값 : 404", "메세지 : Not Found" and
			// "설명 : " followed by the 404 text, joined by newlines.
			responseParsingMessage = paringConnectedMessage(responseMessage,String.valueOf(mHttpURLConnection.getResponseCode()));

			if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 호출 상태 ] " + responseMessage + " , " + responseCode);

			// Only a 200 reads a body or saves a file. Any other code returns with document still
			// "" and only the status text.
			if(responseCode == 200){

				// file down load
				if(isEnableFileDownload){

					try {

						querystringBuffer.append("\n[다운로드][저장 타입] " + (isEnableFileDownloadLocalDataDir ? "LocalData" : "LocalStorage"));
						querystringBuffer.append("\n[다운로드][저장 경로] " + mDownLoadSaveFilePath);
						querystringBuffer.append("\n[다운로드][저장 파일명] " + mDownLoadSaveFileName);

						FileOutputStream outputStream = null;

						// Local-storage mode needs the directory to exist already. Local-data mode
						// creates it with mkdir, which makes only the last path level, so a
						// missing parent fails and lands in the catch below.
						if(isEnableFileDownloadLocalStorageDir){

							File file = new File(mDownLoadSaveFilePath , mDownLoadSaveFileName);
							// An existing file of the same name is deleted so the download
							// replaces it.
							if(file.exists()) file.delete();
							outputStream = new FileOutputStream(file);

						}else if(isEnableFileDownloadLocalDataDir){

							File dirCheck = new File(mDownLoadSaveFilePath);
							if(dirCheck.exists() == false) dirCheck.mkdir();

							File file = new File(mDownLoadSaveFilePath , mDownLoadSaveFileName);
							if(file.exists()) file.delete();
							outputStream = new FileOutputStream(file);
						}

						InputStream inputStream = mHttpURLConnection.getInputStream();

						byte[] buffer = new byte[1024];
						int bufferLength = 0;

						// Copies in 1024-byte reads until read() signals end of stream.
						while ((bufferLength = inputStream.read(buffer)) > 0) {
							outputStream.write(buffer, 0, bufferLength);
						}

						outputStream.close();
						inputStream.close();

						querystringBuffer.append("\n[다운로드][결과] 정상 ");

					} catch (Exception e) {

						// A download failure is recorded in the log buffer and returned as code 999
						// with the error, so the caller gets error() instead of complete().
						querystringBuffer.append("\n[다운로드][결과] 실패 ");
						querystringBuffer.append("\n[다운로드][에러] " + e.getMessage());
						responseCode = 999;
						responseParsingMessage = "[다운로드][에러] " + e.getMessage();

					}

					if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 호출 결과 ] " + querystringBuffer.toString());

					// In download mode the body slot is null whether the save succeeded or not.
					// Only the code and message show failure.
					document = null;

				}else{

					// Cookie saving runs only on a 200 without a download. If the manager already
					// holds a cookie for the root domain, cookies from this response are not
					// stored.
					if(isEnableProtocalCookie){

						if(WebUtilsCookieSet.getInstance() == null){

							//WebUtilsCookieSet 인스턴스가 없으면 생성 선언을 하지 않은 것이다.
							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.");

						}else{

							if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ] 요청 도메인 : " + WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());

							String tempCookieStr = "";

							try {

								// 쿠키정보를 얻는 중 예외가 발생할 수 있음으로 예외처리
								if(WebUtilsCookieSet.getInstance().getCookieManager() != null){
									tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
								}

								if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ] 이미 보유한 쿠키정보가 있습니다. : " + tempCookieStr);

							} catch (Exception e){

								if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ] 추출할 쿠키 정보가 없습니다.");

							}

							// 미리 쿠키정보 얻기 실패: 컨트롤러로 부터 [set-cookie] 값을 저장.
							if(tempCookieStr == null || tempCookieStr.length() == 0){

								Map<String, List<String>> headerFields = mHttpURLConnection.getHeaderFields();
								if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ HeaderInfo ] " + headerFields.toString());

								List<String> cookiesHeader = null;

								// set-cookie takes priority, and exist-cookie is used only when
								// there is no set-cookie entry. Both keys are looked up exactly as
								// written, in lower case.
								List<String> cookiesHeaderSet = headerFields.get("set-cookie");
								List<String> cookiesHeaderExist = headerFields.get("exist-cookie");

								if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ RootDomain ][ " +WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()+" ] ");

								if(cookiesHeaderSet != null){
									cookiesHeader = cookiesHeaderSet;
									if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ set-cookie ] ");
								}else if(cookiesHeaderExist != null){
									cookiesHeader = cookiesHeaderExist;
									if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ exist-cookie ] ");
								}

								// 쿠키정보가 null이 아닌경우: 쿠키값을 저장해놓는다. (갱신)
								if(cookiesHeader != null && WebUtilsCookieSet.getInstance().getCookieManager() == null){
									if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");
								}else if(cookiesHeader != null){
									for (String cookie : cookiesHeader) {
										if(isEnablePrintLog)Log.d(DEBUG_LOG, cookie);
										// Each header line is stored separately against the root
										// domain and synced right after, so later requests read it
										// through getCookie.
										WebUtilsCookieSet.getInstance().getCookieManager().setCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain(), cookie);
										CookieSyncManager.getInstance().sync();
									}
								}else{
									if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][unknown-cookie] 쿠키정보가 헤더에 없습니다.");
								}
							}
						}
					}else{
						if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ( " + isEnableProtocalCookie + " )");
					}

					BufferedReader br = null;
					String line = null;
					// Lines are joined with no separator, so a body "{\n\"a\":1\n}" becomes
					// "{\"a\":1}". The body is always decoded as UTF-8, whatever charset the
					// response declares.
					br = new BufferedReader(new InputStreamReader( mHttpURLConnection.getInputStream(), "utf-8" ));

					while((line = br.readLine()) !=null) {
						document += line;
					}
					br.close();

				}
			}

			// The connection is released once the body or file has been read, before the JSON
			// check.
			mHttpURLConnection.disconnect();
			
		}

		// This step only sets the JSON type slot and log output. document itself is returned as it
		// was read.
		try {

			if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 호출 결과 ] " + new JSONObject(document).toString(4));

			responseJsontype = WebUtils.RETURN_JSON_TYPE.JSONObject;

		} catch (Exception e) {

			try {

				if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 호출 결과 ] " + new JSONArray(document).toString(4));

				responseJsontype = WebUtils.RETURN_JSON_TYPE.JSONArray;

			} catch (Exception ee) {

				if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 호출 결과 ] " + document);

			}

		}

		// Result layout: [0] the HTTP code as an Integer (0 if no connection was made, 999 if a
		// download could not be saved), [1] the text from paringConnectedMessage or the download
		// error, [2] the body ("" on non-200, null after a download), [3] the JSON type or null.
		return new Object[]{responseCode,responseParsingMessage,document, responseJsontype};

	}

	/************************************************************************************
	 * Http protocal 상태코드 분석
	 * 1. Informational message (1xx)
	 * 2. Success (2xx)
	 * 3. Redirection (3xx)
	 * 4. Client Error status (4xx)
	 * 5. Server Error status (5xx). (- 서버로 부터 응답)
	 ************************************************************************************/
	private static String paringConnectedMessage(String responseMessage, String responseCode) {

		// Picks a description by exact string match on the code. A code without an entry, such as
		// 201 or 429, gets the default "알 수 없는 에러".
		String filteringMessage = "";

		if(responseCode.equals("100")){
			filteringMessage = "Continue";
		} else if(responseCode.equals("101")){
			filteringMessage = "Switching Protocols";
		} else if(responseCode.equals("200")){
			filteringMessage = "정상";
		} else if(responseCode.equals("202")){
			filteringMessage = "서버가 클라이언트의 명령을 받음";
		} else if(responseCode.equals("203")){
			filteringMessage = "서버가 클라이언트 요구 중 일부만 전송함";
		} else if(responseCode.equals("204")){
			filteringMessage = "클라이언트 요구를 처리했으나 전송할 데이터가 없음";
		} else if(responseCode.equals("205")){
			filteringMessage = "Reset Content";
		} else if(responseCode.equals("206")){
			filteringMessage = "Partial Content";
		} else if(responseCode.equals("300")){
			filteringMessage = "최근에 옮겨진 데이터를 요청함";
		} else if(responseCode.equals("301")){
			filteringMessage = "요구한 데이터를 변경된 임시 URL에서 찾음";
		} else if(responseCode.equals("302")){
			filteringMessage = "요구한 데이터가 변경된 URL에 있음";
		} else if(responseCode.equals("303")){
			filteringMessage = "요구한 데이터를 변경하지 않았기 때문에 문제가 있음";
		} else if(responseCode.equals("304")){
			filteringMessage = "Not modified";
		} else if(responseCode.equals("305")){
			filteringMessage = "Use Proxy";
		} else if(responseCode.equals("400")){
			filteringMessage = "요청 실패 - 문법상 오류가 있어서 서버가 요청 사항을 이해하지 못함.";
		} else if(responseCode.equals("401")){
			filteringMessage = "권한 없음";
		} else if(responseCode.equals("401.1")){
			filteringMessage = "권한 없음 - 접속 실패, 이 에러는 서버에 로그온 하려는 요청 사항이 서버에 들어있는 권한과 비교했을 시 맞지 않을 경우 발생. 이 경우, 요청한 자원에 접근할 수 있는 권한을 부여받기 위해서 서버 운영자에게 요청해야 함.";
		} else if(responseCode.equals("401.2")){
			filteringMessage = "권한 없음 - 서버 설정으로 인한 접속 실패, 이 에러는 서버에 로그온 하려는 요청사항이 서버에 들어있는 권한과 비교했을 때 맞지 않을 경우 발생. 이것은 일반적으로 적절한 www-authenticate head field를 전송하지 않아서 발생함.";
		} else if(responseCode.equals("402.3")){
			filteringMessage = "권한 없음 - 자원에 대한 ACL에 기인한 권한 없음. 이 에러는 클라이언트가 특정 자원에 접근할 수 없을 때 발생. 이 자원은 페이지가 될 수도 있고, 클라이언트의 주소 입력란에 명기된 파일일 수도 있다. 또한, 클라이언트가 해당 주소로 접속할 때 이용되는 또 다른 파일일 수도 있다. 접근할 전체 주소를 다시 확인해 보고 웹 서버 운영자에게 여러분이 자원에 접근할 권한이 있는지를 확인한다.";
		} else if(responseCode.equals("401.4")){
			filteringMessage = "권한 없음 - 필터에 의한 권한 부여 실패. 이 에러는 웹 서버가 서버에 접속하는 사용자들을 확인하기 위해 설치한 필터 프로그램이 있음을 의미함. 서버에 접속하는데 이용되는 인증 과정이 이런 필터 프로그램에 의해 거부된 것임";
		} else if(responseCode.equals("404.5")){
			filteringMessage = "권한 없음 - ISA PI/CGI 어플리케이션에 의한 권한 부여 실패. 이 에러는 이용하려는 웹 서버의 어드레스에 ISA PI나 CGI 프로그램이 설치되어 있어 사용자의 권한을 검증함. 서버에 접속하는데 이용되는 인증 과정이 이 프로그램에 의해 거부됨.";
		} else if(responseCode.equals("402")){
			filteringMessage = "예약됨";
		} else if(responseCode.equals("403")){
			filteringMessage = "접근 금지";
		} else if(responseCode.equals("403.1")){
			filteringMessage = "수행 접근 금지. 이 에러는 CGI나 ISA-PI, 혹은 수행시키지 못하도록 되어 있는 디렉터리 내의 실행 파일을 수행시키려고 했을 때 발생함.";
		} else if(responseCode.equals("403.2")){
			filteringMessage = "읽기 접근 금지. 이 에러는 브라우저가 접근한 디렉터리에 가용한 디폴트 페이지가 없을 경우에 발생함.";
		} else if(responseCode.equals("403.4")){
			filteringMessage = "SSL 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생.";
		} else if(responseCode.equals("403.5")){
			filteringMessage = "SSL 128이 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생. 브라우저가 128비트의 SSL을 지원하는지를 확인해야 함.";
		} else if(responseCode.equals("403.6")){
			filteringMessage = "IP 주소 거부됨. 이 에러는 서버가 사이트에 접근이 허용되지 않은 IP주소로 사용자가 접근하려 했을 때 발생함.";
		} else if(responseCode.equals("403.7")){
			filteringMessage = "클라이언트 확인 필요. 이 에러는 접근하려는 자원이 서버가 인식하기 위해서 브라우저에게 클라이언트 SSL을 요청하는 경우 발생함. 자원을 이용할 수 있는 사용자임을 입증하는데 사용됨.";
		} else if(responseCode.equals("403.8")){
			filteringMessage = "사이트 접근 거부. 이 에러는 웹 서버가 요청사항을 수행하고 있지 않거나, 해당 사이트에 접근하는 것을 허락하지 않았을 경우에 발생함.";
		} else if(responseCode.equals("403.9")){
			filteringMessage = "연결된 사용자수 과다. 이 에러는 웹 서버가 busy한 상태에 있어서 요청을 수행할 수 없을 경우에 발생함.";
		} else if(responseCode.equals("403.10")){
			filteringMessage = "설정이 확실하지 않음. 이 에러는 웹 서버의 설정 부분에 문제가 있을 경우 발생함.";
		} else if(responseCode.equals("403.11")){
			filteringMessage = "패스워드 변경. 이 에러는 사용자 인증 단계에서 잘못된 패스워드를 입력했을 경우 발생함.";
		} else if(responseCode.equals("403.12")){
			filteringMessage = "Mapper 접근 금지. 이 에러는 클라이언트 인증용 맵(map)이 해당 웹 사이트에 접근하는 것을 거부할 경우에 발생.";
		} else if(responseCode.equals("404")){
			filteringMessage = "해당 문서를 찾을 수 없습니다. url 경로를 확인 해주세요.";
		} else if(responseCode.equals("405")){
			filteringMessage = "메소드 허용 안 됨 - 이 에러는 Request 라인에 명시된 메소드를 수행하기 위한 해당 자원의 이용이 허용되지 않았을 경우에 발생함.";
		} else if(responseCode.equals("406")){
			filteringMessage = "받아들일 수 없음 - 이 에러는 요청 사항에 필요한 자원은 요청 사항으로 전달된 Accept header에 따라 Not Acceptable 내용을 가진 사항이 있을 경우에 발생함.";
		} else if(responseCode.equals("407")){
			filteringMessage = "Proxy 인증이 필요함 - 이 에러는 해당 요청이 수행되도록 proxy 서버에게 인증을 받아야 할 경우에 발생함.";
		} else if(responseCode.equals("408")){
			filteringMessage = "요청 시간이 지남";
		} else if(responseCode.equals("409")){
			filteringMessage = "Conflict";
		} else if(responseCode.equals("410")){
			filteringMessage = "영구적으로 사용할 수 없음.";
		} else if(responseCode.equals("411")){
			filteringMessage = "Length Required";
		} else if(responseCode.equals("412")){
			filteringMessage = "선결조건 실패 - 이 에러는 Request-header filed에 하나 이상에 선결 조건에 대한 값이 서버에서의 테스트 결과 false로 나왔을 경우에 발생";
		} else if(responseCode.equals("413")){
			filteringMessage = "Request entity too large";
		} else if(responseCode.equals("414")){
			filteringMessage = "요청한 URI가 너무 김 - 이 에러는 요청한 URI의 길이가 너무 길어서 서버가 요청 사항의 이행을 거부했을 경우 발생";
		} else if(responseCode.equals("415")){
			filteringMessage = "Unsupported media type";
		} else if(responseCode.equals("500")){
			filteringMessage = "(서버 내부 오류) 웹 서버가 요청사항을 수행 할 수 없습니다. ";
		} else if(responseCode.equals("501")){
			filteringMessage = "적용 안 됨 - 이 에러는 웹 서버가 요청사항을 수행하는데 필요한 기능을 지원하지 않는 경우에 발생";
		} else if(responseCode.equals("502")){
			filteringMessage = "게이트웨이 상태 나쁨 - 이 에러는 게이트웨이 상태가 나쁘거나 서버의 과부하 상태일 때 발생한다.";
		} else if(responseCode.equals("503")){
			filteringMessage = "서비스 불가능 - 이 에러는 서비스가 현재 멈춘 상태 또는 현재 일시적인 과부하 또는 관리 상황일 때 발생될 수 있다.";
		} else if(responseCode.equals("504")){
			filteringMessage = "Gateway timeout";
		} else if(responseCode.equals("505")){
			filteringMessage = "HTTP Version Not Supported";
		} else{
			filteringMessage = "알 수 없는 에러";
		}

		// The result has three lines: the code, the server's own status message, and the
		// description picked above.
		return "코드값 : " + responseCode + "\n메세지 : " + responseMessage + "\n설명 : "+ filteringMessage;
	}
	/************************************************************************************
	 * 커스텀 리스너, 호출한 Activity에서 사용할수 있게 한다.
	 ************************************************************************************/
	//선언
	private CallBackReturnResult mCallBackReturnResult = null;
	//받아주기
	public WebUtilsVer2 setOnCallBackReturnResult(CallBackReturnResult mCallBackReturnResult) {
		// Must be called before request(). request() and every forwarded callback use this
		// listener directly, with no null check.
		this.mCallBackReturnResult = mCallBackReturnResult;
		return this;
	}
	//그릇준비
	public interface CallBackReturnResult {
		/**
		 * Called with the connector's dialog when the custom loading option is on. The returned
		 * dialog is what the connector gets back.
		 */
		public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog);
		/**
		 * Called instead of any other callback when request() is refused because the shared
		 * connector is still running.
		 */
		public void isRunning();
		/**
		 * Receives the array from addReturnParameters, or null when none was set.
		 */
		public void ready(String[] returnParameters);
		/**
		 * Receives the same return parameters as ready(), together with the connector's result
		 * string.
		 */
		public void complete(String[] returnParameters, String resultStr);
		/**
		 * Gets the HTTP code or 999 for local failures, with a text message. No return parameters
		 * are passed.
		 */
		public void error(int code, String msg);
	}

}
