/*
 * Checks the partners menu item under Robolectric. Once the partner channels have loaded, it opens
 * a titled dialog listing them as cards, and a card's click starts the channel's page; before they
 * load, it opens nothing while online and the offline dialog while offline.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.parse.ParseReset;
import com.syvetix.fragments.FragmentMainActivity;
import com.syvetix.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import unnamed.PartnerChannel;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void partnersDialogListsTheFeaturedChannels() {
        FragmentMainActivity activity = AppDriver.startApp();
        // The partner list fills asynchronously; the looper runs until both partner rows are in.
        AppDriver.idleUntil(() -> PartnerChannel.partners.size() == 2, "the partner channels");

        shadowOf(activity).clickMenuItem(R.id.parceiros);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.canais_parceiros), shadowOf(dialog).getTitle());
        // The list sits in the dialog's custom view.
        ListView list = (ListView) shadowOf(dialog).getView().findViewById(R.id.parceiros_listview);
        assertEquals(Arrays.asList("Parceiro Um", "Parceiro Dois"), AppDriver.cardTitles(list));

        // Card 1 is the second partner, so its channel URL is started.
        AppDriver.cards(list).get(1).performClick();
        assertEquals("http://www.youtube.com/channel/UCsyvetixParceiro000002", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void beforePartnersLoadOnlineNothingOpensAndOfflineTheOfflineDialog() {
        FragmentMainActivity activity = AppDriver.startApp();

        shadowOf(activity).clickMenuItem(R.id.parceiros);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With no active network, the same click shows the offline dialog instead.
        AppDriver.goOffline();
        shadowOf(activity).clickMenuItem(R.id.parceiros);
        assertEquals(activity.getString(R.string.offline_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
