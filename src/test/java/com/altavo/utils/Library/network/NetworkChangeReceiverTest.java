/*
 * Robolectric tests check that NetworkChangeReceiver turns connectivity broadcasts into
 * NetworkUtil status values, delivered through the static NetworkUtil.mCallBackReturnResult
 * callback. Each broadcast first sets the shadow ConnectivityManager's active network, then sends
 * the connectivity action and idles the main looper. The static callback is shared across tests,
 * so it is cleared after each one.
 */
package com.altavo.utils.Library.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    /**
     * Statuses handed to the callback, kept in arrival order so the assertion can check the
     * sequence.
     */
    private final List<NetworkUtil.NetworkUtil_STATUS> mReceived = new ArrayList<>();

    @After
    public void tearDown() {
        // Without this reset, a callback from one test would still be set in the next.
        NetworkUtil.mCallBackReturnResult = null;
    }

    private void broadcastWith(NetworkInfo active) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the broadcast so the receiver sees this network as the active one.
        shadowOf(cm).setActiveNetworkInfo(active);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the pending broadcast now, so each status is recorded
        // before the next broadcast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityBroadcastReportsWifiMobileAndNotConnected() {
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkUtil.mCallBackReturnResult = mReceived::add;

        broadcastWith(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcastWith(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A null active network is expected to come out as NOT_CONNECTED.
        broadcastWith(null);

        assertEquals(List.of(NetworkUtil.NetworkUtil_STATUS.WIFI, NetworkUtil.NetworkUtil_STATUS.MOBILE,
                NetworkUtil.NetworkUtil_STATUS.NOT_CONNECTED), mReceived);
    }

    @Test
    public void receiverWithoutCallbackDropsTheStatus() {
        // No callback is set here, so the status must be dropped without an exception and nothing
        // is recorded.
        new NetworkChangeReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(0, mReceived.size());
    }
}
