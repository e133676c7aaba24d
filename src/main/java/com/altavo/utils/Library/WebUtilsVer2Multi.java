/*
 * Builds and sends one HTTP request from settings gathered through chained setters, then hands the
 * result to a callback supplied by the caller. request() sets up a SimpleUrlConnector, passes on
 * the loading-alert and logging options, and has the connector call processor() from its
 * doInBackground hook. processor() opens an HTTP or HTTPS connection and sends a GET query, a
 * form-encoded POST body or a multipart body with files, applying headers, cookies and the user
 * agent. It then either reads the body as UTF-8 text or saves it to a file. All settings live in
 * instance fields, so they must be set before request(), and the CallBackReturnResult must be set
 * first because every callback is forwarded to it.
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
 * Holds one request's configuration in mutable fields, and every setter returns this so calls can
 * be chained. The fields keep their values after request(), so reusing an instance repeats the
 * earlier settings unless they are overwritten.
 */
public class WebUtilsVer2Multi {
    private final String DEBUG_LOG = "[WebUtilsVer2Multi]";
    /**
     * Passed to SimpleUrlConnector in request(). It is set in the constructor only after clear()
     * has nulled it.
     */
    private Context mContext = null;

    /**
     * Receives every outcome. Both request() and the connector callback call it without a null
     * check, so it must be set before request().
     */
    private CallBackReturnResult mCallBackReturnResult = null;

    /**
     * Sent as the Cookie header when non-empty. A non-empty cookie from the shared cookie manager
     * replaces it, because that header is set later on the same connection.
     */
    private String mCookieStr = "";
    /**
     * When empty, no User-Agent header is set. It is filled by addUserAgent or replaceUserAgent.
     */
    private String mUserAgentStr = "";
    private String mRequestCommentStr = "";
    private String mRequestDomainUrlStr = "";
    /**
     * Target of download mode, combined as new File(path, name).
     */
    private String mDownLoadSaveFileName = "";
    private String mDownLoadSaveFilePath = "";
    private String mLoadingAlertComment = "";

    /**
     * Headers and parameters are parallel arrays. A value is read at its key's index, so each
     * value array must be at least as long as its key array.
     */
    private String[] mHeadersKey = null;
    private String[] mHeadersValue = null;
    private String[] mParametersKey = null;
    private String[] mParametersValue = null;
    /**
     * Upload entries are parallel by index across key, file name and full path. An entry is sent
     * only when all three are non-empty.
     */
    private String[] mUploadfileParametersKey = null;
    private String[] mUploadfileParametersName = null;
    private String[] mUploadfileParametersFullPath = null;

    /**
     * Passed back unchanged to ready() and complete() and never sent to the server.
     */
    private String[] mReturnParameters = null;

    /**
     * Chooses POST over GET. processor() also sets it to true when multipart is on, and the field
     * keeps that value for later requests.
     */
    private boolean isEnableProtocalPost = false;
    private boolean isEnableProtocalCookie = false;

    /**
     * isEnablePrintLog turns on the request and result summaries. isEnablePrintLogDetail adds
     * callback tracing, per-parameter lines and connector logging, and it also enables most
     * summary lines because those test either flag.
     */
    private boolean isEnablePrintLog = false;
    private boolean isEnablePrintLogDetail = false;
    private boolean isEnableMultiPart = false;
    /**
     * isEnableFileDownload is always set together with one of the two directory flags. When both
     * directory flags are set, processor() checks the storage flag first and writes there.
     */
    private boolean isEnableFileDownloadLocalDataDir = false;
    private boolean isEnableFileDownloadLocalStorageDir = false;
    private boolean isEnableFileDownload = false;

    /**
     * Loading alert options. When the custom option is on it bypasses the default alert, so the
     * comment text and the back-key flag apply only without it.
     */
    private boolean isEnableLoadingAlert = false;
    private boolean isEnableLoadingAlertCustomOption = false;
    private boolean isEnableLoadingAlertBackKeyCancel = false;

    /**
     * Wait value in milliseconds, handed to the connector's setOptionFinishWaitTime. clear()
     * restores the 800 default.
     */
    private int mFinishWaitTimeMiliSecond = 800;

    /**
     * clear() runs first because it nulls mContext, and the assignment after it keeps the given
     * context.
     */
    public WebUtilsVer2Multi(Context context) {
        clear();
        mContext = context;
    }

    /**
     * Resets every option to its default, but leaves mCallBackReturnResult untouched. Only the
     * constructor calls it.
     */
    private void clear() {
        mContext = null;
        mCookieStr = "";
        mUserAgentStr = "";
        mRequestCommentStr = "";
        mRequestDomainUrlStr = "";
        mDownLoadSaveFileName = "";
        mDownLoadSaveFilePath = "";

        mHeadersKey = null;
        mHeadersValue = null;
        mParametersKey = null;
        mParametersValue = null;
        mUploadfileParametersKey = null;
        mUploadfileParametersName = null;
        mUploadfileParametersFullPath = null;

        isEnableProtocalPost = false;
        isEnableProtocalCookie = false;

        isEnablePrintLog = false;
        isEnablePrintLogDetail = false;
        isEnableMultiPart = false;
        isEnableFileDownloadLocalDataDir = false;
        isEnableFileDownloadLocalStorageDir = false;
        isEnableFileDownload = false;

        mLoadingAlertComment = "";
        isEnableLoadingAlert = false;
        isEnableLoadingAlertCustomOption = false;
        isEnableLoadingAlertBackKeyCancel = false;
        mFinishWaitTimeMiliSecond = 800;

        mReturnParameters = null;
    }

    /**
     * Each enable, set and add method below only stores its value and returns this. Nothing is
     * checked until processor() runs.
     */
    public WebUtilsVer2Multi enableLoadingAlert() {
        isEnableLoadingAlert = true;
        return this;
    }
    public WebUtilsVer2Multi enableLoadingAlertCustomOption() {
        isEnableLoadingAlertCustomOption = true;
        return this;
    }
    public WebUtilsVer2Multi enableLoadingAlertBackKeyCancel() {
        isEnableLoadingAlertBackKeyCancel = true;
        return this;
    }
    public WebUtilsVer2Multi enablePrintLog() {
        isEnablePrintLog = true;
        return this;
    }
    public WebUtilsVer2Multi enablePrintLogDetail() {
        isEnablePrintLogDetail = true;
        return this;
    }
    public WebUtilsVer2Multi enableProtocalPOST() {
        isEnableProtocalPost = true;
        return this;
    }
    public WebUtilsVer2Multi enableProtocalCookie() {
        isEnableProtocalCookie = true;
        return this;
    }
    public WebUtilsVer2Multi enableMultiPartRequest() {
        isEnableMultiPart = true;
        return this;
    }
    /**
     * Switches processor() into download mode. On HTTP 200 the body is written to
     * mDownLoadSaveFilePath/mDownLoadSaveFileName instead of being returned, after a mkdir of the
     * directory and deletion of any existing file.
     */
    public WebUtilsVer2Multi enableFileDownloadLocalDataDir() {
        isEnableFileDownload = true;
        isEnableFileDownloadLocalDataDir = true;
        return this;
    }
    /**
     * Download mode without the mkdir step. If the folder is missing, the FileOutputStream fails
     * and processor() turns that into a 999 result.
     */
    public WebUtilsVer2Multi enableFileDownloadLocalStorageDir() {
        isEnableFileDownload = true;
        isEnableFileDownloadLocalStorageDir = true;
        return this;
    }
    /**
     * Replaces any earlier value instead of appending. The varargs array itself is stored, so a
     * call with no arguments stores an empty array.
     */
    public WebUtilsVer2Multi addReturnParameters(String ...returnParameters) {
        mReturnParameters = returnParameters;
        return this;
    }
    public WebUtilsVer2Multi setLoadingAlertComment(String comment) {
        mLoadingAlertComment = comment;
        return this;
    }
    public WebUtilsVer2Multi setReqeustCommentStr(String comment) {
        mRequestCommentStr = comment;
        return this;
    }
    public WebUtilsVer2Multi setReqeustUrlStr(String url) {
        mRequestDomainUrlStr = url;
        return this;
    }
    public WebUtilsVer2Multi setCookieString(String cookieStr) {
        mCookieStr = cookieStr;
        return this;
    }
    /**
     * Read only when a download flag is set; otherwise these values are ignored.
     */
    public WebUtilsVer2Multi addFileDownLoadParameter(String savefilename, String savefilepath) {
        mDownLoadSaveFileName = savefilename;
        mDownLoadSaveFilePath = savefilepath;
        return this;
    }
    /**
     * The caller's arrays are stored by reference, so later changes to them are seen. processor()
     * reads all three at the same index, so filenames and filefullpaths must be at least as long
     * as keys. A null argument throws NullPointerException on .length.
     */
    public WebUtilsVer2Multi addFileUpLoadParameters(String[] keys, String[] filenames, String[] filefullpaths) {
        mUploadfileParametersKey = new String[keys.length];
        mUploadfileParametersKey = keys;
        mUploadfileParametersName = new String[filenames.length];
        mUploadfileParametersName = filenames;
        mUploadfileParametersFullPath = new String[filefullpaths.length];
        mUploadfileParametersFullPath = filefullpaths;
        return this;
    }
    /**
     * Stored by reference. A value is looked up at its key's index, so values must be at least as
     * long as keys.
     */
    public WebUtilsVer2Multi addHeaders(String[] keys, String[] values) {
        mHeadersKey = new String[keys.length];
        mHeadersKey = keys;
        mHeadersValue = new String[values.length];
        mHeadersValue = values;
        return this;
    }
    /**
     * Used both for the query string and for multipart fields. Values must be at least as long as
     * keys, since each value is read at its key's index.
     */
    public WebUtilsVer2Multi addParameters(String[] keys, String[] values) {
        mParametersKey = new String[keys.length];
        mParametersKey = keys;
        mParametersValue = new String[values.length];
        mParametersValue = values;
        return this;
    }
    /**
     * Starts again from the http.agent system property on each call, so earlier additions are
     * dropped. For example, a property of "X" with arguments "A" and "B" gives "X A B".
     */
    public WebUtilsVer2Multi addUserAgent(String ...useragentStr) {
        String originalUserAgentStr = System.getProperty( "http.agent");
        mUserAgentStr = originalUserAgentStr;
        for(String useragent : useragentStr) {
            mUserAgentStr = mUserAgentStr + " " + useragent;
        }
        return this;
    }

    /**
     * Replaces the whole header value. An empty string means no User-Agent header is sent.
     */
    public WebUtilsVer2Multi replaceUserAgent(String useragentStr) {
        mUserAgentStr = useragentStr;
        return this;
    }
    /**
     * Overrides the 800 ms default that request() passes to the connector.
     */
    public WebUtilsVer2Multi waitTimefinish(int milisecond) {
        mFinishWaitTimeMiliSecond = milisecond;
        return this;
    }
    public WebUtilsVer2Multi setOnCallBackReturnResult(CallBackReturnResult callBackReturnResult) {
        mCallBackReturnResult = callBackReturnResult;
        return this;
    }

    /**
     * Configures a SimpleUrlConnector and opens it, while the HTTP work happens in processor(),
     * which the doInBackground override below calls. An exception thrown while setting up or
     * opening the connector goes straight to error() with code 999.
     */
    public void request() {
        try {
            SimpleUrlConnector mSimpleUrlConnector = new SimpleUrlConnector(mContext);
            // Detail logging also turns on the connector's own logging.
            if(isEnablePrintLogDetail) {
                Log.d(DEBUG_LOG, "SimpleUrlConnector Enable Print Log...");
                mSimpleUrlConnector.setOptionEnablePrintLog();
            }
            if(isEnableLoadingAlert) {
                if (isEnablePrintLogDetail) Log.d(DEBUG_LOG, "SimpleUrlConnector Enable Loading Alert");
                // A custom alert takes precedence. The comment text and back-key cancel are
                // applied only to the default alert.
                if(isEnableLoadingAlertCustomOption) {
                    mSimpleUrlConnector.setOptionEnableDelayAlertCustomView();
                } else {
                    mSimpleUrlConnector.setOptionEnableDelayAlert().setOptionLoadingAlertCommentTxt(mLoadingAlertComment);
                    if (isEnableLoadingAlertBackKeyCancel)
                        mSimpleUrlConnector.setOptionEnableDelayAlertBackKeyCancel();
                }
            }
            mSimpleUrlConnector.setOptionFinishWaitTime(mFinishWaitTimeMiliSecond);
            // Each override below logs when detail logging is on and forwards to
            // mCallBackReturnResult. ready() and complete() also receive mReturnParameters.
            mSimpleUrlConnector.setOptionEnableCatchDoInBackground().setOnCallBackReturnResult(new SimpleUrlConnector.CallBackReturnResult() {
                @Override
                public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog) {
                    if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"catchLoadingAlertCustomOption");
                    return mCallBackReturnResult.catchLoadingAlertCustomOption(progressDialog);
                }
                @Override
                public void ready() {
                    if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"ready");
                    mCallBackReturnResult.ready(mReturnParameters);
                }
                @Override
                public void complete(String resultStr) {
                    if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"complete resultStr : " + resultStr);
                    mCallBackReturnResult.complete(mReturnParameters,resultStr);
                }
                @Override
                public void error(int code, String msg) {
                    if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"error code : " + code + " , msg : " + msg);
                    mCallBackReturnResult.error(code,msg);
                }
                @Override
                public Object[] doInBackground(String ...params) {
                    try {
                        if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"doInBackground : " + Arrays.toString(params));
                        return processor();
                    } catch (Exception e) {
                        if(isEnablePrintLogDetail) Log.d(DEBUG_LOG,"fail doInBackground processor , doInBackground : " + Arrays.toString(params));
                        // Returned as a 999 result, so the connector reports it once, on the main
                        // thread.
                        return new Object[]{999, "fail doInBackground processor , " + e.toString(), null, null};
                    }
                }
            }).open(true);
        } catch (Exception e) {
            if (isEnablePrintLogDetail) Log.d(DEBUG_LOG, "exception , " + e.toString());
            mCallBackReturnResult.error(999, "exception , " + e.toString());
        }
    }

    /**
     * Runs one HTTP exchange synchronously. The steps are: check the URL, build the query string
     * (not for multipart), open the connection and apply headers, cookies and user agent, send the
     * body for POST, then read or save the response on HTTP 200 and record whether the body is a
     * JSON object or array.
     */
    private Object[] processor() throws Exception {
        String document = "";
        String querystring = "";
        // Collects a readable list of multipart fields, and in download mode the save details, for
        // logging only.
        StringBuffer querystringBuffer = new StringBuffer();
        // A null or empty URL is returned as a 999 failure, which the connector reports through
        // the error callback, so no connection is opened.
        if(mRequestDomainUrlStr==null || mRequestDomainUrlStr.length()==0) {
            if(isEnablePrintLog) Log.d(DEBUG_LOG,"올바른 호출 URL을 입력하세요.");
            return new Object[]{999,"올바른 호출 URL을 입력하세요.", null, null};
        }
        // Multipart always goes out as POST. Its fields are written into the body later instead of
        // being joined into a query string.
        if(isEnableMultiPart) {
            isEnableProtocalPost = true;
        } else {
            // For example, keys {"id","q"} with values {"7","a b"} give the querystring
            // "id=7&q=a+b". An entry with an empty key or a null value is left out.
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            if(mParametersKey != null) {
                for (int index = 0; index < mParametersKey.length; index++) {
                    if (mParametersKey[index] != null && mParametersKey[index].length() != 0) {
                        // A pair is added only when the key is non-empty and the value non-null.
                        // mParametersValue is read at the key's index, so it must be at least as
                        // long as mParametersKey.
                        if (mParametersValue[index] != null) {
                            nameValuePairs.add(new BasicNameValuePair(mParametersKey[index], mParametersValue[index]));
                        }
                    }
                    // Logged for every index, including entries that were skipped above.
                    if (isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "parameter [ \"" + mParametersKey[index] + "\" : \"" + mParametersValue[index] + "\" ]");
                }
                // Uses UTF-8 form encoding. When mParametersKey is null this line is not reached
                // and querystring stays empty.
                querystring = URLEncodedUtils.format(nameValuePairs, "utf-8");
            }
            if(isEnablePrintLog || isEnablePrintLogDetail) {
                Log.d(DEBUG_LOG,"[ 호출 URL설명 ] " + mRequestCommentStr );
                Log.d(DEBUG_LOG,"[ 호출 URL ] " + mRequestDomainUrlStr);
                Log.d(DEBUG_LOG,"[ 파라미터 값 ] " + querystring);
                Log.d(DEBUG_LOG,"[ 요청 타입 ] " + ( isEnableProtocalPost ? "POST" : "GET" ));
            }
        }
        HttpURLConnection mHttpURLConnection = null;
        URL url = null;
        // POST path, used for both multipart and form-encoded bodies. The line ending, the two
        // hyphens and the boundary are used only by the multipart body.
        if(isEnableProtocalPost) {
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            String boundary =  "*****";

            url = new URL(mRequestDomainUrlStr);
            if(mRequestDomainUrlStr.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                if(mHttpURLConnection==null) mHttpURLConnection = httpsconn;
            } else {
                if(mHttpURLConnection==null) mHttpURLConnection = (HttpURLConnection) url.openConnection();
            }
            // Headers are applied before connect() or getOutputStream(), because HttpURLConnection
            // rejects request properties once it is connected.
            if(mHeadersKey != null) {
                for (int index = 0; index < mHeadersKey.length; index++) {
                    if (mHeadersKey[index] != null && mHeadersKey[index].length() != 0) {
                        if (mHeadersValue[index] != null) {
                            mHttpURLConnection.setRequestProperty(mHeadersKey[index], mHeadersValue[index]);
                        }
                    }
                }
            }
            // setCookieString 으로 받은 쿠키를 그대로 보낸다
            if(mCookieStr != null && mCookieStr.length() != 0) {
                mHttpURLConnection.setRequestProperty("Cookie", mCookieStr);
            }
            // When cookie support is on, the cookie stored for the root domain in the shared
            // manager is sent and replaces mCookieStr. If WebUtilsCookieSet has no instance or no
            // manager, only a hint is logged and the request continues.
            if(isEnableProtocalCookie) {
                if (WebUtilsCookieSet.getInstance() == null) {
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야 합니다.");
                } else if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                    String tempCookieStr = "";
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
                    }
                    if (tempCookieStr != null && tempCookieStr.length() != 0) {
                        mHttpURLConnection.setRequestProperty("Cookie", tempCookieStr);
                    }
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] " + WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                } else {
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");
                }
            } else {
                if (isEnablePrintLog || isEnablePrintLogDetail)
                    Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ");
            }
            if(mUserAgentStr!=null && mUserAgentStr.length() != 0) {
                mHttpURLConnection.setRequestProperty("User-Agent", mUserAgentStr);
            }

            // connect() comes only after every header, the POST method and doOutput are set. After
            // that point those settings can no longer change.
            if (isEnableMultiPart) {
                mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                // Example body with boundary "*****": each part starts with CRLF, then "--*****"
                // and CRLF, a Content-Disposition line, a blank line and the raw value. The body
                // ends with CRLF, "--*****--" and CRLF.
                mHttpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                mHttpURLConnection.setRequestMethod("POST");
                mHttpURLConnection.setConnectTimeout(5000);
                mHttpURLConnection.setDoOutput(true);
                mHttpURLConnection.setUseCaches(false);
                mHttpURLConnection.connect();

                DataOutputStream dos = new DataOutputStream(mHttpURLConnection.getOutputStream());
                // Values are written as UTF-8 bytes. The header lines use writeBytes, which keeps
                // only the low byte of each char, so field keys need to be ASCII.
                if(mParametersKey != null && mParametersValue != null) {
                    for (int index = 0; index < mParametersKey.length; index++) {
                        if (mParametersKey[index] != null && mParametersKey[index].length() != 0) {
                            if (mParametersValue[index] != null) {
                                dos.writeBytes(lineEnd);
                                dos.writeBytes(twoHyphens + boundary + lineEnd);
                                dos.writeBytes("Content-Disposition: form-data; name=\"" + mParametersKey[index] + "\"");
                                dos.writeBytes(lineEnd);
                                dos.writeBytes(lineEnd);
                                dos.write(mParametersValue[index].getBytes("utf-8"));
                                querystringBuffer.append(mParametersKey[index] + ":" + mParametersValue[index] + ",");
                            }
                        }
                    }
                }
                if(isEnablePrintLog || isEnablePrintLogDetail) {
                    Log.d(DEBUG_LOG,"[ 호출 URL설명 ] " + mRequestCommentStr );
                    Log.d(DEBUG_LOG,"[ 호출 URL ] " + mRequestDomainUrlStr);
                    Log.d(DEBUG_LOG,"[ 파라미터 값 ] " + querystringBuffer.toString() );
                    Log.d(DEBUG_LOG,"[ 요청 타입 ] POST");
                }

                // Files are copied in chunks of at most maxBuffer bytes, with each chunk size
                // taken from available(). For a 2500-byte file whose available() reports the bytes
                // left, the reads are 1024, 1024 and 452. Then available() returns 0, a
                // zero-length read returns 0, and the loop stops.
                int bytesRead, bytesAvailable, bufferSize;
                int maxBuffer = 1024;
                byte[] buffer;
                FileInputStream fis = null;
                FileInputStream fisresize = null;
                for (int i = 0; mUploadfileParametersKey != null && i < mUploadfileParametersKey.length; i++) {
                    if ((mUploadfileParametersKey[i] != null && mUploadfileParametersKey[i].length() != 0) &&
                            (mUploadfileParametersName[i] != null && mUploadfileParametersName[i].length() != 0) &&
                            (mUploadfileParametersFullPath[i] != null && mUploadfileParametersFullPath[i].length() != 0)) {
                        if (isEnablePrintLog || isEnablePrintLogDetail)
                            Log.d(DEBUG_LOG, "[ 파일전송 시작 ] name : " + mUploadfileParametersName[i] + " , path : " + mUploadfileParametersFullPath[i]);
                        // The file is opened before its part header is written. A missing file
                        // therefore throws before this part sends any bytes, and the exception
                        // ends processor().
                        fis = new FileInputStream(new File(mUploadfileParametersFullPath[i]));
                        dos.writeBytes(lineEnd);
                        dos.writeBytes(twoHyphens + boundary + lineEnd);
                        // For key "photo" and name "a.jpg" this writes
                        // name="photo";filename="a.jpg". An octet-stream Content-Type and a blank
                        // line follow.
                        dos.writeBytes("Content-Disposition: form-data; name=\"" + mUploadfileParametersKey[i] + "\";filename=\"" + mUploadfileParametersName[i] + "\"");
                        dos.writeBytes(lineEnd);
                        dos.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                        if (fis != null) {
                            bytesAvailable = fis.available();
                            bufferSize = Math.min(bytesAvailable, maxBuffer);
                            buffer = new byte[bufferSize];
                            bytesRead = fis.read(buffer, 0, bufferSize);
                            while (bytesRead > 0) {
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
                        if (isEnablePrintLog || isEnablePrintLogDetail)
                            Log.d(DEBUG_LOG, "[파일전송 완료] ");
                    } else {
                        // Logged even when logging is off. The incomplete entry is skipped and the
                        // remaining uploads continue.
                        Log.d(DEBUG_LOG, "[ 파일전송 시작 ] 전송할 수 없는 파일입니다. [파일정보] key : " + mUploadfileParametersKey[i] + " , name : " + mUploadfileParametersName[i] + " , path : " + mUploadfileParametersFullPath[i]);
                    }
                }
                // Closing delimiter after all fields and files. The flush pushes it out before the
                // response is read.
                dos.writeBytes(lineEnd);
                dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                dos.flush();

            } else {
                // Form-encoded POST: the query string built earlier becomes the raw body, for
                // example "id=7&q=a+b". This branch sets no Content-Type of its own, only whatever
                // the caller's headers supply.
                mHttpURLConnection.setConnectTimeout(5000);
                mHttpURLConnection.setUseCaches(false);
                mHttpURLConnection.setRequestMethod("POST");
                mHttpURLConnection.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(mHttpURLConnection.getOutputStream());
                wr.writeBytes(querystring);
                wr.flush();
                wr.close();
            }
        } else {
            // GET path: the query is appended after '?', so a request with no parameters has a URL
            // ending in a bare '?'.
            url = new URL(mRequestDomainUrlStr + "?" + querystring);
            if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG, "[ 조합 URL ]"+mRequestDomainUrlStr + "?" + querystring);
            if(mRequestDomainUrlStr.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                mHttpURLConnection = httpsconn;
            } else {
                mHttpURLConnection = (HttpURLConnection) url.openConnection();
            }
            if(mHeadersKey != null) {
                for (int index = 0; index < mHeadersKey.length; index++) {
                    if (mHeadersKey[index] != null && mHeadersKey[index].length() != 0) {
                        if (mHeadersValue[index] != null) {
                            mHttpURLConnection.setRequestProperty(mHeadersKey[index], mHeadersValue[index]);
                        }
                    }
                }
            }
            // setCookieString 으로 받은 쿠키를 그대로 보낸다
            if(mCookieStr != null && mCookieStr.length() != 0) {
                mHttpURLConnection.setRequestProperty("Cookie", mCookieStr);
            }
            // Here the User-Agent is set before the cookie-manager header. The two headers are
            // independent, so this order gives the same request as the POST path.
            if(mUserAgentStr!=null && mUserAgentStr.length() != 0) {
                mHttpURLConnection.setRequestProperty("User-Agent", mUserAgentStr);
            }
            if(isEnableProtocalCookie) {
                if (WebUtilsCookieSet.getInstance() == null) {
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야 합니다.");
                } else if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                    String tempCookieStr = "";
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
                    }
                    if (tempCookieStr != null && tempCookieStr.length() != 0) {
                        mHttpURLConnection.setRequestProperty("Cookie", tempCookieStr);
                    }
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] " + WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                } else {
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");
                }
            } else {
                if (isEnablePrintLog || isEnablePrintLogDetail)
                    Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ");
            }
            // Every GET sends a text/plain content-type and uses the same 5000 ms connect timeout
            // as POST.
            mHttpURLConnection.setRequestProperty("content-type", "text/plain; charset=utf-8");
            mHttpURLConnection.setConnectTimeout(5000);
            mHttpURLConnection.setUseCaches(false);
            mHttpURLConnection.setRequestMethod("GET");
        }

        WebUtils.RETURN_JSON_TYPE responseJsontype = null;
        String responseMessage = "";
        String responseParsingMessage = "";
        int responseCode = 0;
        if(mHttpURLConnection != null) {
            // Reading the response message makes HttpURLConnection send the request if it has not
            // yet done so. For GET, this is where the connection is made.
            responseMessage = mHttpURLConnection.getResponseMessage();
            responseCode = mHttpURLConnection.getResponseCode();
            // Turns the numeric code into the summary text that becomes the second element of the
            // result.
            responseParsingMessage = paringConnectedMessage(responseMessage, String.valueOf(mHttpURLConnection.getResponseCode()));
            if (isEnablePrintLog || isEnablePrintLogDetail)
                Log.d(DEBUG_LOG, "[ 호출 상태 ] " + responseMessage + " , " + responseCode);
            // Only a 200 response has its body read, its cookies stored or its download saved. Any
            // other code returns an empty body together with its code and summary.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if(isEnableFileDownload==false) {
                    // Response cookies are handled only when cookie support is on and
                    // WebUtilsCookieSet has an instance.
                    if (isEnableProtocalCookie) {
                        if (WebUtilsCookieSet.getInstance() == null) {
                            if (isEnablePrintLog || isEnablePrintLogDetail)
                                Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.");
                        } else {
                            String tempCookieStr = "";
                            if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                                tempCookieStr = WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain());
                            }
                            // Response cookies are stored only while the manager holds no cookie
                            // for the root domain yet.
                            if (tempCookieStr == null || tempCookieStr.length() == 0) {
                                Map<String, List<String>> headerFields = mHttpURLConnection.getHeaderFields();
                                if (isEnablePrintLog || isEnablePrintLogDetail)
                                    Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ HeaderInfo ] " + headerFields.toString());
                                List<String> cookiesHeader = null;
                                // The header map is read under the lowercase names as written.
                                // set-cookie is used when present, and exist-cookie is the
                                // fallback.
                                List<String> cookiesHeaderSet = headerFields.get("set-cookie");
                                List<String> cookiesHeaderExist = headerFields.get("exist-cookie");
                                if (isEnablePrintLog || isEnablePrintLogDetail)
                                    Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ RootDomain ][ " + WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain() + " ] ");
                                if (cookiesHeaderSet != null) {
                                    cookiesHeader = cookiesHeaderSet;
                                    if (isEnablePrintLog || isEnablePrintLogDetail)
                                        Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ set-cookie ] ");
                                } else if (cookiesHeaderExist != null) {
                                    cookiesHeader = cookiesHeaderExist;
                                    if (isEnablePrintLog || isEnablePrintLogDetail)
                                        Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][ exist-cookie ] ");
                                }
                                if (cookiesHeader != null && WebUtilsCookieSet.getInstance().getCookieManager() == null) {
                                    if (isEnablePrintLog || isEnablePrintLogDetail)
                                        Log.d(DEBUG_LOG, "[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.");
                                } else if (cookiesHeader != null) {
                                    // Each cookie line is stored for the root domain and synced
                                    // straight away, one sync per cookie.
                                    for (String cookie : cookiesHeader) {
                                        if (isEnablePrintLog) Log.d(DEBUG_LOG, cookie);
                                        WebUtilsCookieSet.getInstance().getCookieManager().setCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain(), cookie);
                                        CookieSyncManager.getInstance().sync();
                                    }
                                } else {
                                    if (isEnablePrintLog || isEnablePrintLogDetail)
                                        Log.d(DEBUG_LOG, "[ 세션(쿠키) 추출 ][unknown-cookie] 쿠키정보가 헤더에 없습니다.");
                                }
                            }
                        }
                    } else {
                        if (isEnablePrintLog || isEnablePrintLogDetail)
                            Log.d(DEBUG_LOG, "[ 세션(쿠키) 정보 ] 사용안함 ( " + isEnableProtocalCookie + " )");
                    }
                    // Lines are joined without separators. A body split over the lines "{",
                    // "\"a\":1" and "}" becomes {"a":1}.
                    BufferedReader br = new BufferedReader(new InputStreamReader(mHttpURLConnection.getInputStream(), "utf-8"));
                    String line;
                    while ((line = br.readLine()) != null) {
                        document += line;
                    }
                    br.close();
                } else {
                    try {
                        // Records the download settings for the summary log. The storage label
                        // depends only on the data-dir flag.
                        querystringBuffer.append("\n[다운로드][저장 타입] " + (isEnableFileDownloadLocalDataDir==true?"LocalData":"LocalStorage"));
                        querystringBuffer.append("\n[다운로드][저장 경로] " + mDownLoadSaveFilePath);
                        querystringBuffer.append("\n[다운로드][저장 파일명] " + mDownLoadSaveFileName);
                        FileOutputStream outputStream = null;
                        // The storage flag is checked first, so it wins when both flags are set.
                        // An existing file with the same name is deleted before writing.
                        if (isEnableFileDownloadLocalStorageDir == true) {
                            File file = new File(mDownLoadSaveFilePath, mDownLoadSaveFileName);
                            if (file.exists()) {
                                file.delete();
                            }
                            outputStream = new FileOutputStream(file);
                        } else if (isEnableFileDownloadLocalDataDir == true) {
                            // mkdir creates only the last directory level. A missing parent makes
                            // the FileOutputStream fail, and the catch below then reports 999.
                            File dirCheck = new File(mDownLoadSaveFilePath);
                            if (!dirCheck.exists()) {
                                dirCheck.mkdir();
                            }
                            File file = new File(mDownLoadSaveFilePath, mDownLoadSaveFileName);
                            if (file.exists()) {
                                file.delete();
                            }
                            outputStream = new FileOutputStream(file);
                        }
                        // Copies the body in reads of up to 1024 bytes until read() returns 0 or
                        // -1.
                        InputStream inputStream = mHttpURLConnection.getInputStream();
                        byte[] buffer3 = new byte[1024];
                        int bufferLength = 0;
                        while ((bufferLength = inputStream.read(buffer3)) > 0) {
                            outputStream.write(buffer3, 0, bufferLength);
                        }
                        outputStream.close();
                        inputStream.close();
                        querystringBuffer.append("\n[다운로드][결과] 정상 ");
                    } catch (Exception e) {
                        // A failure here replaces the code and summary, but the connection is
                        // still disconnected below.
                        querystringBuffer.append("\n[다운로드][결과] 실패 ");
                        querystringBuffer.append("\n[다운로드][에러] " + e.getMessage());
                        responseCode = 999;
                        responseParsingMessage = "[다운로드][에러] " + e.getMessage();
                    }
                    if (isEnablePrintLog || isEnablePrintLogDetail)
                        Log.d(DEBUG_LOG, "[ 호출 결과 ] " + querystringBuffer.toString());
                    // In download mode a null document is returned even on 200. A failed write
                    // returns code 999 with the error, so the caller gets error() instead.
                    document = null;
                }
            }
            // Disconnects only after the body or the download has been fully consumed.
            mHttpURLConnection.disconnect();
        }
        // With logging on, the body is pretty-printed with an indent of 4. If it fails to parse as
        // a JSONObject, a JSONArray parse is tried next. If that also fails, the raw text is
        // logged and the type stays null.
        try {
            if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG,"[ 호출 결과 ] " + new JSONObject(document).toString(4));
            responseJsontype = WebUtils.RETURN_JSON_TYPE.JSONObject;
        } catch (Exception e) {
            try {
                if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG,"[ 호출 결과 ] " + new JSONArray(document).toString(4));
                responseJsontype = WebUtils.RETURN_JSON_TYPE.JSONArray;
            } catch (Exception ee) {
                if(isEnablePrintLog || isEnablePrintLogDetail) Log.d(DEBUG_LOG,"[ 호출 결과 ] " + document);
            }
        }
        // Result layout, in order: response code (Integer; 999 if a download could not be saved),
        // text from paringConnectedMessage or the download error, body string (or null after a
        // download), JSON type (or null).
        return new Object[]{responseCode,responseParsingMessage,document, responseJsontype};
    }
    /**
     * Matches the decimal status string against fixed entries and builds a three-line summary:
     * code, server message, then description. For example, 404 with "Not Found" gives the 404
     * description on the third line. A code with no entry, such as 418, gets the fallback
     * description.
     */
    private static String paringConnectedMessage(String responseMessage, String responseCode) {
        String filteringMessage = "";
        if( responseCode.equals("100") ) {
            filteringMessage = "Continue";
        } else if( responseCode.equals("101") ) {
            filteringMessage = "Switching Protocols";
        } else if( responseCode.equals("200") ) {
            filteringMessage = "정상";
        } else if( responseCode.equals("202") ) {
            filteringMessage = "서버가 클라이언트의 명령을 받음";
        } else if( responseCode.equals("203") ) {
            filteringMessage = "서버가 클라이언트 요구 중 일부만 전송함";
        } else if( responseCode.equals("204") ) {
            filteringMessage = "클라이언트 요구를 처리했으나 전송할 데이터가 없음";
        } else if( responseCode.equals("205") ) {
            filteringMessage = "Reset Content";
        } else if( responseCode.equals("206") ) {
            filteringMessage = "Partial Content";
        } else if( responseCode.equals("300") ) {
            filteringMessage = "최근에 옮겨진 데이터를 요청함";
        } else if( responseCode.equals("301") ) {
            filteringMessage = "요구한 데이터를 변경된 임시 URL에서 찾음";
        } else if( responseCode.equals("302") ) {
            filteringMessage = "요구한 데이터가 변경된 URL에 있음";
        } else if( responseCode.equals("303") ) {
            filteringMessage = "요구한 데이터를 변경하지 않았기 때문에 문제가 있음";
        } else if( responseCode.equals("304") ) {
            filteringMessage = "Not modified";
        } else if( responseCode.equals("305") ) {
            filteringMessage = "Use Proxy";
        } else if( responseCode.equals("400") ) {
            filteringMessage = "요청 실패 - 문법상 오류가 있어서 서버가 요청 사항을 이해하지 못함.";
        } else if( responseCode.equals("401") ) {
            filteringMessage = "권한 없음";
        } else if( responseCode.equals("401.1") ) {
            filteringMessage = "권한 없음 - 접속 실패, 이 에러는 서버에 로그온 하려는 요청 사항이 서버에 들어있는 권한과 비교했을 시 맞지 않을 경우 발생. 이 경우, 요청한 자원에 접근할 수 있는 권한을 부여받기 위해서 서버 운영자에게 요청해야 함.";
        } else if( responseCode.equals("401.2") ) {
            filteringMessage = "권한 없음 - 서버 설정으로 인한 접속 실패, 이 에러는 서버에 로그온 하려는 요청사항이 서버에 들어있는 권한과 비교했을 때 맞지 않을 경우 발생. 이것은 일반적으로 적절한 www-authenticate head field를 전송하지 않아서 발생함.";
        } else if( responseCode.equals("402.3") ) {
            filteringMessage = "권한 없음 - 자원에 대한 ACL에 기인한 권한 없음. 이 에러는 클라이언트가 특정 자원에 접근할 수 없을 때 발생. 이 자원은 페이지가 될 수도 있고, 클라이언트의 주소 입력란에 명기된 파일일 수도 있다. 또한, 클라이언트가 해당 주소로 접속할 때 이용되는 또 다른 파일일 수도 있다. 접근할 전체 주소를 다시 확인해 보고 웹 서버 운영자에게 여러분이 자원에 접근할 권한이 있는지를 확인한다.";
        } else if( responseCode.equals("401.4") ) {
            filteringMessage = "권한 없음 - 필터에 의한 권한 부여 실패. 이 에러는 웹 서버가 서버에 접속하는 사용자들을 확인하기 위해 설치한 필터 프로그램이 있음을 의미함. 서버에 접속하는데 이용되는 인증 과정이 이런 필터 프로그램에 의해 거부된 것임";
        } else if( responseCode.equals("404.5") ) {
            filteringMessage = "권한 없음 - ISA PI/CGI 어플리케이션에 의한 권한 부여 실패. 이 에러는 이용하려는 웹 서버의 어드레스에 ISA PI나 CGI 프로그램이 설치되어 있어 사용자의 권한을 검증함. 서버에 접속하는데 이용되는 인증 과정이 이 프로그램에 의해 거부됨.";
        } else if( responseCode.equals("402") ) {
            filteringMessage = "예약됨";
        } else if( responseCode.equals("403") ) {
            filteringMessage = "접근 금지";
        } else if( responseCode.equals("403.1") ) {
            filteringMessage = "수행 접근 금지. 이 에러는 CGI나 ISA-PI, 혹은 수행시키지 못하도록 되어 있는 디렉터리 내의 실행 파일을 수행시키려고 했을 때 발생함.";
        } else if( responseCode.equals("403.2") ) {
            filteringMessage = "읽기 접근 금지. 이 에러는 브라우저가 접근한 디렉터리에 가용한 디폴트 페이지가 없을 경우에 발생함.";
        } else if( responseCode.equals("403.4") ) {
            filteringMessage = "SSL 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생.";
        } else if( responseCode.equals("403.5") ) {
            filteringMessage = "SSL 128이 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생. 브라우저가 128비트의 SSL을 지원하는지를 확인해야 함.";
        } else if( responseCode.equals("403.6") ) {
            filteringMessage = "IP 주소 거부됨. 이 에러는 서버가 사이트에 접근이 허용되지 않은 IP주소로 사용자가 접근하려 했을 때 발생함.";
        } else if( responseCode.equals("403.7") ) {
            filteringMessage = "클라이언트 확인 필요. 이 에러는 접근하려는 자원이 서버가 인식하기 위해서 브라우저에게 클라이언트 SSL을 요청하는 경우 발생함. 자원을 이용할 수 있는 사용자임을 입증하는데 사용됨.";
        } else if( responseCode.equals("403.8") ) {
            filteringMessage = "사이트 접근 거부. 이 에러는 웹 서버가 요청사항을 수행하고 있지 않거나, 해당 사이트에 접근하는 것을 허락하지 않았을 경우에 발생함.";
        } else if( responseCode.equals("403.9") ) {
            filteringMessage = "연결된 사용자수 과다. 이 에러는 웹 서버가 busy한 상태에 있어서 요청을 수행할 수 없을 경우에 발생함.";
        } else if( responseCode.equals("403.10") ) {
            filteringMessage = "설정이 확실하지 않음. 이 에러는 웹 서버의 설정 부분에 문제가 있을 경우 발생함.";
        } else if( responseCode.equals("403.11") ) {
            filteringMessage = "패스워드 변경. 이 에러는 사용자 인증 단계에서 잘못된 패스워드를 입력했을 경우 발생함.";
        } else if( responseCode.equals("403.12") ) {
            filteringMessage = "Mapper 접근 금지. 이 에러는 클라이언트 인증용 맵(map)이 해당 웹 사이트에 접근하는 것을 거부할 경우에 발생.";
        } else if( responseCode.equals("404") ) {
            filteringMessage = "해당 문서를 찾을 수 없습니다. url 경로를 확인 해주세요.";
        } else if( responseCode.equals("405") ) {
            filteringMessage = "메소드 허용 안 됨 - 이 에러는 Request 라인에 명시된 메소드를 수행하기 위한 해당 자원의 이용이 허용되지 않았을 경우에 발생함.";
        } else if( responseCode.equals("406") ) {
            filteringMessage = "받아들일 수 없음 - 이 에러는 요청 사항에 필요한 자원은 요청 사항으로 전달된 Accept header에 따라 Not Acceptable 내용을 가진 사항이 있을 경우에 발생함.";
        } else if( responseCode.equals("407") ) {
            filteringMessage = "Proxy 인증이 필요함 - 이 에러는 해당 요청이 수행되도록 proxy 서버에게 인증을 받아야 할 경우에 발생함.";
        } else if( responseCode.equals("408") ) {
            filteringMessage = "요청 시간이 지남";
        } else if( responseCode.equals("409") ) {
            filteringMessage = "Conflict";
        } else if( responseCode.equals("410") ) {
            filteringMessage = "영구적으로 사용할 수 없음.";
        } else if( responseCode.equals("411") ) {
            filteringMessage = "Length Required";
        } else if( responseCode.equals("412") ) {
            filteringMessage = "선결조건 실패 - 이 에러는 Request-header filed에 하나 이상에 선결 조건에 대한 값이 서버에서의 테스트 결과 false로 나왔을 경우에 발생";
        } else if( responseCode.equals("413") ) {
            filteringMessage = "Request entity too large";
        } else if( responseCode.equals("414") ) {
            filteringMessage = "요청한 URI가 너무 김 - 이 에러는 요청한 URI의 길이가 너무 길어서 서버가 요청 사항의 이행을 거부했을 경우 발생";
        } else if( responseCode.equals("415") ) {
            filteringMessage = "Unsupported media type";
        } else if( responseCode.equals("500") ){
            filteringMessage = "(서버 내부 오류) 웹 서버가 요청사항을 수행 할 수 없습니다. ";
        } else if( responseCode.equals("501") ) {
            filteringMessage = "적용 안 됨 - 이 에러는 웹 서버가 요청사항을 수행하는데 필요한 기능을 지원하지 않는 경우에 발생";
        } else if( responseCode.equals("502") ) {
            filteringMessage = "게이트웨이 상태 나쁨 - 이 에러는 게이트웨이 상태가 나쁘거나 서버의 과부하 상태일 때 발생한다.";
        } else if( responseCode.equals("503") ) {
            filteringMessage = "서비스 불가능 - 이 에러는 서비스가 현재 멈춘 상태 또는 현재 일시적인 과부하 또는 관리 상황일 때 발생될 수 있다.";
        } else if( responseCode.equals("504") ) {
            filteringMessage = "Gateway timeout";
        } else if( responseCode.equals("505") ) {
            filteringMessage = "HTTP Version Not Supported";
        } else {
            filteringMessage = "알 수 없는 에러";
        }
        return "코드값 : " + responseCode + "\n메세지 : " + responseMessage + "\n설명 : " + filteringMessage;
    }


    /**
     * Callbacks for the caller. ready() and complete() receive the array given to
     * addReturnParameters, or null if it was never set. complete() also gets the body text and
     * error() gets a code and a message. catchLoadingAlertCustomOption returns the dialog to use
     * when the custom alert option is on.
     */
    public interface CallBackReturnResult {
        void ready(String[] returnParameters);
        void isRunning();
        void error(int code, String msg);
        void complete(String[] returnParameters, String resultStr);
        ProgressDialog catchLoadingAlertCustomOption(ProgressDialog progressDialog);
    }
}
