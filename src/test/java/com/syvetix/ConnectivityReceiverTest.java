/*
 * Registers a ConnectivityReceiver with a listener that records its calls as words, sends three
 * connectivity broadcasts and checks which calls came and in what order.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.parse.ParseReset;
import com.telrorex.fluffycommons.utils.ConnectivityHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ConnectivityListener;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void connectivityChangesReachTheListener() {
        List<String> events = new ArrayList<>();
        Application application = RuntimeEnvironment.getApplication();
        application.registerReceiver(new ConnectivityHelper.ConnectivityReceiver(new ConnectivityListener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        }), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // No connectivity wins over the reported state; CONNECTING tells nothing.
        application.sendBroadcast(change(NetworkInfo.State.CONNECTED, true));
        application.sendBroadcast(change(NetworkInfo.State.CONNECTED, false));
        application.sendBroadcast(change(NetworkInfo.State.CONNECTING, false));
        // sendBroadcast only queues delivery on the main looper; without idling, events would
        // still be empty here.
        shadowOf(Looper.getMainLooper()).idle();

        // Three broadcasts give two events: the first is disconnected because of its flag, the
        // second is connected, and the third is silent.
        assertEquals(Arrays.asList("disconnected", "connected"), events);
    }

    @SuppressWarnings("deprecation")
    private static Intent change(NetworkInfo.State state, boolean noConnectivity) {
        // CONNECTED maps to DetailedState.CONNECTED and any other state to CONNECTING, which fits
        // the two states the test sends.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        // A Wi-Fi network with subtype 0, marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        // Both extras go on every intent built here, so the receiver's hasExtra check passes and
        // the no-connectivity flag is always read.
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, noConnectivity);
    }
}
