/*
 * Classifies the active network as Wi-Fi, mobile or none, and keeps a static callback slot for
 * change notices. getConnectedToEnum reads the active network from ConnectivityManager on every
 * call, so nothing is cached.
 */
package com.altavo.utils.Library.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public enum NetworkUtil_STATUS { WIFI, MOBILE, NOT_CONNECTED }

    public interface CallBackReturnResult {
        void onReturnResult(NetworkUtil_STATUS status);
    }

    // NetworkChangeReceiver 가 연결 상태가 바뀔 때마다 호출한다.
    public static CallBackReturnResult mCallBackReturnResult = null;

    /**
     * 현재 활성 네트워크의 종류: 없으면 NOT_CONNECTED.
     */
    public static NetworkUtil_STATUS getConnectedToEnum(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return NetworkUtil_STATUS.WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return NetworkUtil_STATUS.MOBILE;
        }
        // Reached when there is no active network, and also for any other type such as ethernet or
        // VPN, so those report NOT_CONNECTED.
        return NetworkUtil_STATUS.NOT_CONNECTED;
    }
}
