/*
 * Drives the main screen's options menu under Robolectric. Online, share fills the share
 * provider's intent, and rate, playlists and subscribe each start a view of their page; offline,
 * those three show the offline dialog and start nothing. Each test starts the app through
 * AppDriver and resets Parse afterwards.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;

import com.parse.ParseReset;
import com.syvetix.fragments.FragmentMainActivity;
import com.syvetix.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void menuItemsShareRateAndOpenTheirPages() {
        FragmentMainActivity activity = AppDriver.startApp();

        shadowOf(activity).clickMenuItem(R.id.share);
        // The share item starts no activity; its intent is kept in the chooser model of the share
        // provider's default history file, so it is read back from there.
        Intent share = ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(activity).clickMenuItem(R.id.rate);
        // The rate item opens the store page for the package com.syvetix.
        assertEquals("market://details?id=com.syvetix", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.playlists);
        assertEquals(activity.getString(R.string.url_playslists), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.subscribe);
        assertEquals(activity.getString(R.string.url_inscrever_canal), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageItemsOfflineShowTheOfflineDialogInstead() {
        FragmentMainActivity activity = AppDriver.startApp();
        AppDriver.goOffline();
        for (int item : new int[] {R.id.rate, R.id.playlists, R.id.subscribe}) {
            // Cleared each round so the latest dialog is the one this click opened, not the one
            // from the previous item.
            ShadowDialog.reset();
            shadowOf(activity).clickMenuItem(item);
            assertEquals(activity.getString(R.string.offline_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            // getNextStartedActivity takes the intent off the queue, so null shows this click
            // started nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
