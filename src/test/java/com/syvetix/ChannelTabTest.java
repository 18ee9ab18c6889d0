package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class ChannelTabTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void channelTabListsVideosNewestFirstUnderItsHeader() {
        FragmentMainActivity activity = AppDriver.startApp();
        ListView list = AppDriver.openList(activity, 0, R.id.carddemo_extra_list_picasso_a);

        View header = AppDriver.header(list);
        assertEquals("Syvetix Canal A", AppDriver.text(header, R.id.canal_title));
        assertEquals("12.345 inscritos", AppDriver.text(header, R.id.canal_inscritos));
        assertEquals("mais recentes", AppDriver.text(header, R.id.tv_header_lista));

        List<String> expected = new ArrayList<>();
        // Counting down with %02d gives Canal A vídeo 50 first and Canal A vídeo 01 last, which is
        // newest first.
        for (int i = 50; i >= 1; i--) {
            expected.add(String.format("Canal A vídeo %02d", i));
        }
        assertEquals(expected, AppDriver.cardTitles(list));

        AppDriver.cards(list).get(0).performClick();
        // The top card is vídeo 50, whose id va50 goes into the watch URL that the card opens.
        assertEquals("https://www.youtube.com/watch?v=va50", shadowOf(activity).getNextStartedActivity().getDataString());

        // The footer is the adapter's last row; its button opens the channel's page.
        View button = AppDriver.footer(list).findViewById(R.id.btnExibirTodosYoutube);
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/user/syvetixcanala", intent.getDataString());
    }

    @Test
    public void fewerThan49VideosShowNoYouTubeButton() {
        FragmentMainActivity activity = AppDriver.startApp();
        ListView list = AppDriver.openList(activity, 1, R.id.carddemo_extra_list_picasso_c);

        assertEquals(3, AppDriver.cardTitles(list).size());
        // With 3 videos the footer has no such button, so the lookup gives null.
        assertNull(AppDriver.footer(list).findViewById(R.id.btnExibirTodosYoutube));
    }

    @Test
    public void videosThatCameWhilePausedShowOnResume() {
        ActivityController<FragmentMainActivity> controller = AppDriver.launchApp();
        controller.pause();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Counting completed tasks from this point keeps earlier work out of the wait.
        long before = tasks.getCompletedTaskCount();
        // The channel search and the video fetch end while the screen is paused.
        AppDriver.idleUntil(() -> tasks.getCompletedTaskCount() >= before + 2, "the YouTube tasks");
        // The posted results run while the screen is still paused, so the 50 cards come from
        // resume rather than from a live update.
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();

        ListView list = AppDriver.openList(controller.get(), 0, R.id.carddemo_extra_list_picasso_a);
        assertEquals(50, AppDriver.cardTitles(list).size());
    }

    @Test
    public void channelUnknownToYouTubeShowsErrorDialog() throws Exception {
        ParseAdmin.replaceRows("CanalC", ParseAdmin.row("nomeCanal", "semcanal", "urlCanal", "https://www.youtube.com/user/semcanal", "playlistId", "UUsemcanal"));
        try {
            FragmentMainActivity activity = AppDriver.startApp();
            AppDriver.showTab(activity, 1);
            AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "the error dialog");
            assertEquals(activity.getString(R.string.erro_conexao_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        } finally {
            ParseAdmin.restore("CanalC");
        }
    }

    @Test
    public void emptyParseClassOnlyHidesSpinner() throws Exception {
        // With no row arguments, CanalC is left without rows.
        ParseAdmin.replaceRows("CanalC");
        try {
            FragmentMainActivity activity = AppDriver.startApp();
            AppDriver.showTab(activity, 1);
            AppDriver.idleUntil(() -> activity.findViewById(R.id.layoutCircularProgressBar_c).getVisibility() == View.GONE, "the spinner to go");
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // With nothing to list, the spinner goes and the list stays hidden, and no dialog
            // appears.
            assertEquals(View.GONE, activity.findViewById(R.id.carddemo_extra_list_picasso_c).getVisibility());
        } finally {
            ParseAdmin.restore("CanalC");
        }
    }

    @Test
    public void tabShownOfflineShowsOfflineDialog() {
        FragmentMainActivity activity = AppDriver.startApp();
        // Going offline after the first tab has loaded means only showing tab 1 meets the check;
        // showTab idles the looper, so the dialog is there at once.
        AppDriver.goOffline();
        AppDriver.showTab(activity, 1);
        assertEquals(activity.getString(R.string.offline_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
