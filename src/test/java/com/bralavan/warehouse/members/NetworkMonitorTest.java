/*
 * Checks how MainActivity reacts to connectivity broadcasts, and the error screen that an unknown
 * host opens. The test instance registers itself with EventBus around each test and counts every
 * NetworkEventBean it receives in regained. network sets the shadow ConnectivityManager's active
 * network. A CONNECTIVITY_ACTION broadcast or a retry tap then makes the app read it.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.NetworkEventBean;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.NetworkErrorActivity;
import com.bralavan.warehouse.ui.main.MainActivity;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** MainActivity's network monitor, and NetworkErrorActivity that an unknown host opens. */
public class NetworkMonitorTest extends MemberSteps {
    /**
     * Number of NetworkEventBean posts received in the current test; JUnit creates a new instance
     * for each test, so it starts at 0.
     */
    private int regained;

    @Subscribe
    public void onNetwork(NetworkEventBean event) {
        regained++;
    }

    @Before
    public void listen() {
        // Registered before each test and unregistered after it, so events from a later test are
        // not delivered to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static void network(MainActivity main, boolean up) {
        // A connected Wi-Fi NetworkInfo means the network is up; null means there is no active
        // network.
        Shadows.shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED)
                : null);
    }

    @Test
    public void lostConnectionIsToldAndARegainedOneIsPosted() {
        MainActivity main = launchMain();
        network(main, false);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(MyNewSubscriber.ERR_NETWORK_MSG, toast());
        // Losing the connection only shows a toast and posts no event.
        assertEquals(0, regained);

        network(main, true);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // Regaining the connection posts exactly one event.
        assertEquals(1, regained);
    }

    @Test
    public void unknownHostOpensTheErrorScreenWhoseRetryWaitsForTheNetwork() {
        MainActivity main = launchMain();
        // A subscriber with an empty listener is failed with UnknownHostException, as a failed
        // request would be, and that opens the error screen.
        new MyNewSubscriber<Object>(main, false, new MyNewListener<Object>() {
            @Override
            public void onComplete(Object data) {
            }
        }).onError(new UnknownHostException("base.example"));
        NetworkErrorActivity error = next(main, NetworkErrorActivity.class);

        network(main, false);
        // Retrying while offline keeps the error screen open.
        tap(error, R.id.tv_repeat);
        assertEquals("未连接上网络，请先连接上再重试", toast());
        assertFalse(error.isFinishing());

        network(main, true);
        tap(error, R.id.tv_repeat);
        // Retrying with a network posts the event and closes the screen.
        assertEquals(1, regained);
        assertTrue(error.isFinishing());
    }
}
