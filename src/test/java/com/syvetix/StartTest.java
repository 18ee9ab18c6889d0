/*
 * Checks what the main screen and the application set up at start under Robolectric: the pager's
 * three tab titles, the Parse installation saved on the server, the action bar's empty title and
 * tab indicator colour, the analytics start and stop log lines, and one cached tracker per type.
 * Parse is reset after each test so the next start can initialise it again.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.parse.ParseInstallation;
import com.parse.ParseReset;
import com.syvetix.application.MyApplication;
import com.syvetix.start.AppDriver;
import com.syvetix.fragments.FragmentMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Tracker;
import unnamed.TrackerType;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void mainScreenShowsThreeTabs() {
        // Built directly rather than through AppDriver, so this test does not start the YouTube
        // server itself; it only reads the pager.
        FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.canal_a), pager.getAdapter().getPageTitle(0));
        assertEquals(activity.getString(R.string.canal_c), pager.getAdapter().getPageTitle(1));
        assertEquals(activity.getString(R.string.redes_sociais), pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void onlineStartSavesTheInstallation() {
        AppDriver.startApp();
        String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
        // The installation is saved in the background; the looper runs until the server holds
        // exactly one row with this id.
        AppDriver.idleUntil(() -> savedInstallations(installationId) == 1, "the installation on the server");
    }

    /**
     * BooleanSupplier cannot throw IOException, so it is rethrown as an AssertionError.
     */
    private static int savedInstallations(String installationId) {
        try {
            return ParseAdmin.count("_Installation", "installationId", installationId);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void actionBarIsStyled() {
        FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        assertEquals("", activity.getActionBar().getTitle().toString());
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
        assertEquals(activity.getResources().getColor(R.color.tab_luiza_possi), tabs.getIndicatorColor());
    }

    @Test
    public void activityStartAndStopAreReported() {
        ActivityController<FragmentMainActivity> controller = Robolectric.buildActivity(FragmentMainActivity.class).setup();
        // Pausing and stopping produces the stop report; the Analytics tag's log must then hold
        // exactly the start and stop lines, in that order.
        controller.pause().stop();
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            reports.add(item.msg);
        }
        assertEquals(Arrays.asList("start FragmentMainActivity", "stop FragmentMainActivity"), reports);
    }

    @Test
    public void trackersAreBuiltOncePerTypeFromTheirXmlOrId() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Tracker app = application.getTracker(TrackerType.APP_TRACKER);
        assertEquals("UA-00000000-1", app.getTrackingId());
        assertEquals("UA-00000000-0", application.getTracker(TrackerType.GLOBAL_TRACKER).getTrackingId());
        assertEquals("UA-00000000-2", application.getTracker(TrackerType.ECOMMERCE_TRACKER).getTrackingId());
        // A second request for the same type returns the very same instance, so trackers are
        // cached rather than rebuilt.
        assertSame(app, application.getTracker(TrackerType.APP_TRACKER));
    }
}
