/*
 * Runs one HTTP request on a background thread and hands the outcome to a callback on the main
 * thread. Chained setters fill in the URL, parameters and option flags, and then open() starts the
 * task. onPreExecute shows the optional progress dialog and calls ready(). doInBackground either
 * delegates to the callback or calls WebUtils.requestProcessLogin with GET or POST and the cookie
 * choice, and onPostExecute turns the result array into complete() or error(). The callback has to
 * be set before open(), because every stage calls it without a null check.
 */
package com.altavo.utils.Library;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * An AsyncTask instance can execute only once, so each request needs a new connector; is_req_run
 * just blocks a repeat open() while busy or during the finish wait, and an open() after that
 * reports error 999 instead of executing again.
 */
public class SimpleUrlConnector extends AsyncTask<String, String, Object[]> {

    private CallBackReturnResult mCallBackReturnResult = null;
    public interface CallBackReturnResult{
        /**
         * Its return value replaces the dialog; returning null means no dialog is shown.
         */
        ProgressDialog catchLoadingAlertCustomOption(ProgressDialog dialog);
        /**
         * Only used with setOptionEnableCatchDoInBackground; it runs on the background thread, and
         * its array must use the same WebUtils.RESULT_TYPE slots that onPostExecute reads.
         */
        Object[] doInBackground(String... params);
        void ready();
        void complete(String contents);
        /**
         * returnCode is 999 for every failure detected here; only the fallback in onPostExecute
         * passes the result's own code.
         */
        void error(int returnCode, String returnMessage);
    }
    public SimpleUrlConnector setOnCallBackReturnResult(CallBackReturnResult mCallBackReturnResult){
        this.mCallBackReturnResult = mCallBackReturnResult;
        return this;
    }

    private ProgressDialog progressDialog = null;
    private Context mContext = null;
    private boolean is_option_print_log = false;  //로그 콘솔 출력 여부
    /**
     * Set by open() and cleared by the delayed message posted in onPostExecute.
     */
    private boolean is_req_run = false;
    private boolean is_option_enable_loading_alert = false;
    private boolean is_option_enable_loading_alert_custom_option = false;
    private boolean is_option_enable_loading_alert_cancel = false;
    private boolean is_option_enable_protocal_post = false;
    private boolean is_option_enable_protocal_cookie = false;
    private boolean is_option_enable_catch_doinbackground = false;
    private String str_option_loading_alert_comment = "";
    private String[] mParameterKey = null;
    private String[] mParameterValue = null;
    private String mUrl = "";
    /**
     * Delay in milliseconds between delivering the result and clearing is_req_run.
     */
    private int mFinishWaitTimeMiliSecond = 800;

    public SimpleUrlConnector(Context mContext){
        // clear() runs first because it resets mContext to null; assigning the Context before it
        // would lose it.
        clear();
        this.mContext = mContext;
        Log.d("DEBUG_LOG", "[SimpleUrlConnector][new SimpleUrlConnector]");
    }
    /**
     * Executes the request once. A later open() on the same connector, with either flag, returns
     * while the request or its finish wait is pending and reports error 999 after that.
     */
    public void open(boolean run){
        Log.d("DEBUG_LOG", "[SimpleUrlConnector][open]");
        if(getStatus() != Status.PENDING) {
            if(!is_req_run) mCallBackReturnResult.error(999, "fail open : already executed, use a new SimpleUrlConnector");
            return;
        }
        if(run)
            is_req_run = false;
        if(is_req_run) return;
        is_req_run = true;
        this.execute();
    }
    /**
     * True from open() until the finish wait after onPostExecute ends, for example about 800 ms
     * past complete() or error() with the default wait.
     */
    public boolean isRunning(){
        return is_req_run;
    }
    private void clear(){
        if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][clear]");
        mContext = null;
        is_option_print_log = false;
        is_req_run = false;
        is_option_enable_loading_alert = false;
        is_option_enable_loading_alert_custom_option = false;
        is_option_enable_loading_alert_cancel = false;
        is_option_enable_protocal_post = false;
        is_option_enable_protocal_cookie = false;
        is_option_enable_catch_doinbackground = false;
        str_option_loading_alert_comment = "";
        mParameterKey = null;
        mParameterValue = null;
        mUrl = "";
        mFinishWaitTimeMiliSecond = 800;
    }
    /**
     * With the custom view, the back-key cancel and comment options are not applied; the callback
     * configures the dialog itself.
     */
    public SimpleUrlConnector setOptionEnableDelayAlertCustomView(){
        is_option_enable_loading_alert = true;
        is_option_enable_loading_alert_custom_option = true;
        return this;
    }
    public SimpleUrlConnector setOptionEnableDelayAlert(){
        is_option_enable_loading_alert = true;
        return this;
    }
    /**
     * Only takes effect together with setOptionEnableDelayAlert, because the custom view path
     * skips setCancelable.
     */
    public SimpleUrlConnector setOptionEnableDelayAlertBackKeyCancel(){
        is_option_enable_loading_alert_cancel = true;
        return this;
    }
    public SimpleUrlConnector setOptionEnableProtocalPost(){
        is_option_enable_protocal_post = true;
        return this;
    }
    public SimpleUrlConnector setOptionEnableProtocalCookie(){
        is_option_enable_protocal_cookie = true;
        return this;
    }
    /**
     * Replaces the built-in request entirely, so the URL, parameters, POST and cookie options are
     * then unused.
     */
    public SimpleUrlConnector setOptionEnableCatchDoInBackground(){
        is_option_enable_catch_doinbackground = true;
        return this;
    }
    public SimpleUrlConnector setOptionEnablePrintLog(){
        is_option_print_log = true;
        return this;
    }
    /**
     * A null or empty text leaves the default dialog without a message.
     */
    public SimpleUrlConnector setOptionLoadingAlertCommentTxt(String msg){
        str_option_loading_alert_comment = msg;
        return this;
    }
    /**
     * Passed as is with the value list to WebUtils.requestProcessLogin; an unset list stays null
     * and is passed as null.
     */
    public SimpleUrlConnector setOptionContentParameterKeyTxtList(String... key){
        mParameterKey = new String[key.length];
        mParameterKey = key;
        return this;
    }
    public SimpleUrlConnector setOptionContentParameterValueTxtList(String... key){
        mParameterValue = new String[key.length];
        mParameterValue = key;
        return this;
    }
    public SimpleUrlConnector setOptionContentUrlTxt(String msg){
        mUrl = msg;
        return this;
    }
    /**
     * A negative delay is treated as zero by the Handler, so isRunning() turns false as soon as
     * the main thread handles the message.
     */
    public SimpleUrlConnector setOptionFinishWaitTime(int msec){
        mFinishWaitTimeMiliSecond = msec;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][onPreExecute]");

        if(is_option_enable_loading_alert){
            progressDialog = new ProgressDialog(mContext);
            if(is_option_enable_loading_alert_custom_option) {
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][setOptionEnableDelayAlertCustomView]");
                // The callback may return a different dialog or null; the null check below then
                // skips show().
                progressDialog = mCallBackReturnResult.catchLoadingAlertCustomOption(progressDialog);
            }else{
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][setOptionEnableDelayAlert]");
                progressDialog.setCancelable(is_option_enable_loading_alert_cancel);
                if(str_option_loading_alert_comment != null && str_option_loading_alert_comment.length() != 0)
                    progressDialog.setMessage(str_option_loading_alert_comment);
            }
            if(progressDialog != null) {
                if (is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][progressDialog] show");
                progressDialog.show();
            }
        }
        // A failing ready() is reported as error 999, but the task still goes on to doInBackground
        // and onPostExecute, so the callback can see error() followed by complete().
        try {
            if (is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][ready]");
            mCallBackReturnResult.ready();
        }catch (Exception e){
            if (is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][ready][Exception] " + e.toString());
            mCallBackReturnResult.error(999, "fail ready : " + e.toString());
        }

    }
    @Override
    protected Object[] doInBackground(String... params) {
        if(is_option_enable_catch_doinbackground) {
            if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][doInBackground][catch]");
            // The callback's array is returned untouched, and an exception thrown inside it is not
            // caught here.
            return mCallBackReturnResult.doInBackground(params);
        }
        if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][doInBackground]");

        Object[] returnObj = null;
        try {

            // Without setOptionEnableProtocalPost the request is a GET.
            WebUtils.REQUEST_TYPE request_type = null;
            if(is_option_enable_protocal_post) {
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][REQUEST_TYPE] POST");
                request_type = WebUtils.REQUEST_TYPE.POST;
            }
            else {
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][REQUEST_TYPE] GET");
                request_type = WebUtils.REQUEST_TYPE.GET;
            }

            // Cookies stay disabled unless setOptionEnableProtocalCookie was called.
            WebUtils.REQUEST_COOKIE reqeust_cookie = WebUtils.REQUEST_COOKIE.DISABLE;
            if(is_option_enable_protocal_cookie) {
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][REQUEST_COOKIE] ENABLE");
                reqeust_cookie = WebUtils.REQUEST_COOKIE.ENABLE;
            }else {
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][REQUEST_COOKIE] DISENABLE");
            }

            // The returned array is read through the WebUtils.RESULT_TYPE slots in onPostExecute,
            // with CODE holding the status code and CONTENTS the text passed to complete().
            returnObj = WebUtils.requestProcessLogin("", mUrl, mParameterKey, mParameterValue, request_type, reqeust_cookie, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][doInBackground][Exception] " + e.toString());
            //UI 콜백처리를 위해 에러메세지를 전달함. (웹사요 실패처리 코드의 위치가 메인쓰레드가 아님)
            // The failure goes back as the result, so onPostExecute reports it on the main thread.
            returnObj = new Object[]{999, "fail process, check !!", null, null};
        }
        return returnObj;
    }

    @Override
    protected void onPostExecute(Object[] resultObj) {
        super.onPostExecute(resultObj);
        if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][onPostExecute]");
        try {
            // Only a 200 in the CODE slot counts as success; a null result or any other code
            // reports 999. A 999 result is a failure in doInBackground and carries its own message.
            if(resultObj != null && (int)resultObj[WebUtils.RESULT_TYPE.CODE.GET()] == 200) {
                if (is_option_print_log)
                    Log.d("DEBUG_LOG", "[SimpleUrlConnector][CustomAsyncTask][onPostExecute] return : " + (String) resultObj[WebUtils.RESULT_TYPE.CONTENTS.GET()]);

                mCallBackReturnResult.complete( (String) resultObj[WebUtils.RESULT_TYPE.CONTENTS.GET()] );
            }else {
                mCallBackReturnResult.error( 999, resultObj != null && (int)resultObj[WebUtils.RESULT_TYPE.CODE.GET()] == 999
                        ? (String) resultObj[WebUtils.RESULT_TYPE.MESSAGE.GET()] : "return complete null");
            }
        } catch (Exception e) {
            // Reached when a slot holds an unexpected type, for example a CODE that is not an
            // Integer; the code and message are then read straight from the array.
            e.printStackTrace();
            if(is_option_print_log)
                Log.d("DEBUG_LOG", "[SimpleUrlConnector][onPostExecute][error]");
            mCallBackReturnResult.error((int)resultObj[WebUtils.RESULT_TYPE.CODE.GET()],(String)resultObj[WebUtils.RESULT_TYPE.MESSAGE.GET()]);
        }


        //대기 시간이 지난 뒤에 다시 요청할 수 있는 상태로 되돌림
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][handleMessage][complete]");
                is_req_run = false;
            }
        };
        // The Handler is created in onPostExecute on the main thread, so the message is handled
        // there after mFinishWaitTimeMiliSecond, 800 ms by default, and only then does isRunning()
        // become false.
        handler.sendEmptyMessageDelayed(0, mFinishWaitTimeMiliSecond);

        // The dialog is dismissed only after complete() or error() has returned, so it stays up
        // while the callback runs.
        if(is_option_enable_loading_alert && progressDialog != null) {
            if (is_option_print_log) Log.d("DEBUG_LOG", "[SimpleUrlConnector][progressDialog] dismiss");
            progressDialog.dismiss();
        }
    }

}
