/*
 * Turns each received broadcast into a NetworkUtil status lookup and forwards the result to
 * NetworkUtil's shared static callback.
 */
package com.altavo.utils.Library.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtil.NetworkUtil_STATUS mNetworkStatus = NetworkUtil.getConnectedToEnum(context);

        // Without a registered callback, the status is discarded.
        if (NetworkUtil.mCallBackReturnResult!=null)
        NetworkUtil.mCallBackReturnResult.onReturnResult(mNetworkStatus);
    }
}
