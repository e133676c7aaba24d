/*
 * Requests Android runtime permissions through a shared instance and reports the outcome through
 * three callbacks. create() replaces the static instance that builder() returns, and chained
 * setters store the permission list, callback and flags. show() finds which listed permissions are
 * still missing and asks the system for those. The answer only arrives when the Activity forwards
 * its onRequestPermissionsResult here: all granted leads to confirm(), and any denial leads to
 * cancel() and, unless disabled, a non-cancelable dialog that offers the app's settings screen or
 * refuse(). The Context must be an Activity, since it is cast to one for every check and request.
 */
package com.altavo.utils.Library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private CallBackReturnResult mCallBackReturnResult = null;
    public interface CallBackReturnResult{
        void refuse();  //접근권한거부
        void confirm(); //접근권한승인
        void cancel();  //접근권한취소
    }
    public PermissionUtils setOnCallBackReturnResult(CallBackReturnResult mCallBackReturnResult){
        this.mCallBackReturnResult = mCallBackReturnResult;
        return this;
    }

    private static PermissionUtils instance = null;
    private static final String debug_tag = "[PermissionUtils]";
    private static final int REQUEST_PERMISSION_SETTINGS = 200;         //앱 설정화면에서 권한을 모두 허용 받았는지 리턴용
    private static final int REQUEST_CODE_FOR_PERMISSION_START = 100;   //최초 권한 요청시 구별값
    /**
     * Any earlier instance is discarded, so the permission list, callback and flags of a previous
     * screen never carry over; builder() returns null until this has been called.
     */
    public static void create(Context mContext){
        if(instance != null)
            instance.clear();
        instance = new PermissionUtils(mContext);
    }
    public static PermissionUtils builder(){
        return instance;
    }
    private Context mContext = null;
    private String[] mPermissions = null;
    /**
     * When false, a denial still calls cancel() but shows no settings dialog.
     */
    private boolean is_enable_reConfirm_alert = true;
    private boolean is_enable_print_log = false;

    private void clear(){
        is_enable_reConfirm_alert = true;
        is_enable_print_log = false;
    }

    public PermissionUtils(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Replaces any earlier list rather than adding to it; show() does nothing while it is null or
     * empty.
     */
    public PermissionUtils addPermissionList(String... permission){
        mPermissions = new String[permission.length];
        mPermissions = permission;
        return this;
    }
    public PermissionUtils disableReConfirmAlert(){
        is_enable_reConfirm_alert = false;
        return this;
    }
    public PermissionUtils enableRePrintLog(){
        is_enable_print_log = true;
        return this;
    }

    /**
     * Does nothing for a null or empty list. When every permission is already granted, confirm()
     * is called at once; otherwise the answer arrives through onRequestPermissionsResult, which
     * the Activity has to forward.
     */
    public void show(){
        if(mPermissions == null || mPermissions.length == 0) return;
        if(!requestPermission(REQUEST_CODE_FOR_PERMISSION_START))
            return;
        mCallBackReturnResult.confirm();
    }

    //요청 승인
    private boolean requestPermission(int requestCode){
        int retVal = -1;

        //요청할수 있는 퍼미션이 없다면 다 허용이 된상태임
        String[] requiredPermissions = getRequriedPermission(mPermissions);

        //권한체크 및 퍼미션 요청
        if(requiredPermissions.length > 0) {
            // Only the missing permissions are requested, so asking for CAMERA and RECORD_AUDIO
            // with CAMERA already granted requests RECORD_AUDIO alone; the answer comes later in
            // onRequestPermissionsResult under this request code.
            String[] checkAllowedPermissions = shouldShowRequestPermissionRationale(requiredPermissions);
            ActivityCompat.requestPermissions((Activity) mContext, checkAllowedPermissions, requestCode);

            if(retVal == PackageManager.PERMISSION_GRANTED) //권한이 모두 허용
                return true;
            else    //하나라도 권한이 거부
                return false;
        }else {
            retVal = PackageManager.PERMISSION_GRANTED;
            return true;
        }
    }

    //권한 확인 - 아직 허용되지 않은 권한 목록 반환
    public String[] getRequriedPermission(String[] permissions){
        // Uses the current grant state of each entry, so the result keeps the input order and is
        // empty when everything is already granted.
        List<String> requiredPermissions = new ArrayList<>();
        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission((Activity) mContext,permission) != PackageManager.PERMISSION_GRANTED){
                if(is_enable_print_log) Log.d(debug_tag, "getRequriedPermission");
                requiredPermissions.add(permission);
            }
        }
        return requiredPermissions.toArray(new String[requiredPermissions.size()]);
    }

    //권한 확인 & 해당 권한의 설명이 필요한지 Message 필요 여부 체크
    public String[] shouldShowRequestPermissionRationale(String[] requiredPermissions){
        //권한을 요청하고 사용자가 거부했는지 여부를 반환한다. (거부 O : true,  거부 X : false)
        for(String requirePermission : requiredPermissions){
            // Only logs; the array is returned unchanged, so no rationale is shown to the user
            // before the request.
            if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,requirePermission)){
                if(is_enable_print_log) Log.d(debug_tag, "shouldShowRequestPermissionRationale");
            }
        }
        return requiredPermissions;
    }

    //권한 허용 결과
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults){
        // Only request code 100, the one show() uses, is handled; any other code is ignored.
        switch(requestCode){
            case REQUEST_CODE_FOR_PERMISSION_START:
                if(is_enable_print_log) Log.d(debug_tag, "[requestPermission] onRequestPermissions : " + grantResults);
                // An empty result, which the system delivers when the request is interrupted,
                // calls no callback at all.
                if(grantResults.length > 0){
                    boolean bAllGreen = true;
                    // One non-granted entry is enough for failure: [GRANTED, DENIED] stops at
                    // index 1 and takes the cancel path.
                    for(int i = 0 ; i < grantResults.length ; i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            bAllGreen = false;
                            break;
                        }
                    }
                    if(bAllGreen) {
                        if(is_enable_print_log) Log.d(debug_tag, "[requestPermission] success ");
                        // The callback must be set before show(), since confirm, cancel and refuse
                        // are called without a null check, here and in show().
                        mCallBackReturnResult.confirm();
                    }else {
                        if(is_enable_print_log) Log.d(debug_tag, "[requestPermission] fail ");
                        // cancel() is called before the dialog is built, so it fires even when the
                        // dialog is disabled.
                        mCallBackReturnResult.cancel();
                        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                        // Not cancelable, so the user has to pick one of the two buttons.
                        alert_confirm.setMessage("앱 설정 화면에서 앱 권한을 모두 허용해 주셔야 서비스 이용이 가능합니다.")
                                .setCancelable(false)
                                .setPositiveButton("설정하기",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                // Opens this app's details page in system settings;
                                                // the result returns to the Activity's
                                                // onActivityResult with code 200, and nothing here
                                                // rechecks the permissions afterwards.
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                                intent.setData(uri);
                                                ((Activity) mContext).startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS);
                                            }
                                        }).setNegativeButton("닫기",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closing the dialog is the only path to refuse().
                                        mCallBackReturnResult.refuse();
                                    }
                                });
                        if (is_enable_reConfirm_alert) {
                            if(is_enable_print_log) Log.d(debug_tag, "[requestPermission] disable reConfirm ");
                            AlertDialog alert = alert_confirm.create();
                            alert.show();
                        }
                    }
                }
                break;
        }
    }

}
