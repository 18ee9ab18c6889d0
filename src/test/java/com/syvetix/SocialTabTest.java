/*
 * Checks the social tab, page 2 of the pager, under Robolectric. Its list shows a header, the
 * backend's contact rows as cards and a footer, even when the header class has no rows; an empty
 * row class shows the error dialog until the tab is shown again; a repeated load adds no
 * duplicates; and queries failing after the screen is gone do not crash. Tests that change the
 * backend restore it in finally, so later tests see the seed rows.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.parse.ParseReset;
import com.syvetix.fragments.FragmentMainActivity;
import com.syvetix.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import unnamed.SocialNetwork;

@RunWith(RobolectricTestRunner.class)
public class SocialTabTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void socialTabListsRowsInPosicaoOrder() {
        FragmentMainActivity activity = AppDriver.startApp();
        ListView list = AppDriver.openList(activity, 2, R.id.contato_listview);

        View header = AppDriver.header(list);
        assertEquals(activity.getString(R.string.redes_sociais), AppDriver.text(header, R.id.canal_title));
        assertEquals(activity.getString(R.string.linksOficiais), AppDriver.text(header, R.id.tv_header_lista));
        assertEquals(Arrays.asList("Site oficial", "Instagram", "Facebook"), AppDriver.cardTitles(list));
        // Facebook has no icone: its iconeBackup is taken.
        assertTrue(SocialNetwork.items.get(2).getIcon().endsWith("/facebook-backup.png"));

        // Card 1 is Instagram; its click starts a view of its link.
        AppDriver.cards(list).get(1).performClick();
        assertEquals("https://www.instagram.com/syvetix", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noContatoRowsShowErrorDialogUntilTheTabIsShownAgain() throws Exception {
        ParseAdmin.replaceRows("Contato");
        FragmentMainActivity activity;
        try {
            activity = AppDriver.startApp();
            AppDriver.showTab(activity, 2);
            // The query answers in the background, so the looper runs until the dialog appears.
            AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "the error dialog");
            assertEquals(activity.getString(R.string.erro_conexao_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            // The spinner is hidden once the failure is handled.
            assertEquals(View.GONE, activity.findViewById(R.id.layoutCircularProgressBar).getVisibility());
        } finally {
            // The class is restored before the tab is shown again, so the next load finds the
            // three seed rows; because it is in finally, it also runs when an assertion fails.
            ParseAdmin.restore("Contato");
        }
        // Leaving the tab and coming back starts a fresh load.
        AppDriver.showTab(activity, 1);
        ListView list = AppDriver.openList(activity, 2, R.id.contato_listview);
        assertEquals(3, AppDriver.cardTitles(list).size());
    }

    @Test
    public void headerClassWithoutRowsStillListsTheRows() throws Exception {
        ParseAdmin.replaceRows("ContatoHeader");
        try {
            ListView list = AppDriver.openList(AppDriver.startApp(), 2, R.id.contato_listview);
            assertEquals(Arrays.asList("Site oficial", "Instagram", "Facebook"), AppDriver.cardTitles(list));
        } finally {
            ParseAdmin.restore("ContatoHeader");
        }
    }

    @Test
    public void tabShownAgainWhileLoadingListsEachRowOnce() {
        FragmentMainActivity activity = AppDriver.startApp();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Swiped away and back before the queries answer: two loads run.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(1, false);
        ListView list = AppDriver.openList(activity, 2, R.id.contato_listview);
        long end = System.currentTimeMillis() + 1000;
        // Nothing marks the end of the second load, so the looper simply runs for one second to
        // let it answer.
        AppDriver.idleUntil(() -> System.currentTimeMillis() > end, "the second load");

        // Exactly one header, one footer and three cards show the second load added no rows or
        // views again; the static items list is checked too, since both loads fill it.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(3, AppDriver.cardTitles(list).size());
        assertEquals(3, SocialNetwork.items.size());
    }

    @Test
    public void leavingBeforeAQueryFailsDoesNotCrash() throws Exception {
        // Denying both classes makes the social tab's header query and Canal C's query fail.
        ParseAdmin.deny("ContatoHeader", true);
        ParseAdmin.deny("CanalC", true);
        try {
            ActivityController<FragmentMainActivity> controller = AppDriver.launchApp();
            View socialSpinner = controller.get().findViewById(R.id.layoutCircularProgressBar);
            View channelSpinner = controller.get().findViewById(R.id.layoutCircularProgressBar_c);
            ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
            pager.setCurrentItem(1, false);
            // Canal C's query starts 100 ms on, the social tab's at once; then the user leaves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.setCurrentItem(2, false);
            // The screen is torn down right after both queries have started.
            controller.pause().stop().destroy();
            // The failures still arrive after destroy; the test passes if handling them throws
            // nothing and hides both spinners.
            AppDriver.idleUntil(() -> socialSpinner.getVisibility() == View.GONE && channelSpinner.getVisibility() == View.GONE, "both queries to fail");
        } finally {
            ParseAdmin.deny("ContatoHeader", false);
            ParseAdmin.deny("CanalC", false);
        }
    }
}
