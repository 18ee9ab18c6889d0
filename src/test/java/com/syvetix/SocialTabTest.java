package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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

        AppDriver.cards(list).get(1).performClick();
        assertEquals("https://www.instagram.com/syvetix", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noContatoRowsShowErrorDialog() throws Exception {
        ParseAdmin.replaceRows("Contato");
        try {
            FragmentMainActivity activity = AppDriver.startApp();
            AppDriver.showTab(activity, 2);
            AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "the error dialog");
            assertEquals(activity.getString(R.string.erro_conexao_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            assertEquals(View.GONE, activity.findViewById(R.id.layoutCircularProgressBar).getVisibility());
        } finally {
            ParseAdmin.restore("Contato");
        }
    }
}
