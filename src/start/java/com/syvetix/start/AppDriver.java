package com.syvetix.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvetix.R;
import com.syvetix.fragments.FragmentMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import youtube.YouTubeServer;

/**
 * Runs the app under Robolectric as a user would: the YouTube stand-in serves the data file of
 * the youtube.data setting on the port of youtube_root_url, the main screen starts, and the main
 * looper runs until what the screen waits for has arrived.
 */
public final class AppDriver {
    private static YouTubeServer youtube;

    private AppDriver() {
    }

    public static FragmentMainActivity startApp() {
        return launchApp().get();
    }

    /** Starts the main screen and hands back its controller, to pause, resume or destroy it. */
    public static ActivityController<FragmentMainActivity> launchApp() {
        serveYouTube();
        return Robolectric.buildActivity(FragmentMainActivity.class).setup();
    }

    static synchronized void serveYouTube() {
        if (youtube != null) {
            return;
        }
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.youtube_root_url)).getPort();
        try {
            youtube = YouTubeServer.start(port, System.getProperty("youtube.data", YouTubeServer.DEFAULT_DATA));
        } catch (BindException e) {
            System.out.println("YouTube stand-in already served on port " + port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock going on, until done answers true (30 s at most). */
    public static void idleUntil(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Takes the device off the network. */
    @SuppressWarnings("deprecation")
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Swipes to the tab. */
    public static void showTab(FragmentMainActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes to the tab and waits until its list is shown. */
    public static ListView openList(FragmentMainActivity activity, int tab, int listId) {
        showTab(activity, tab);
        idleUntil(() -> {
            View view = activity.findViewById(listId);
            return view != null && view.getVisibility() == View.VISIBLE;
        }, "the list of tab " + tab);
        return (ListView) activity.findViewById(listId);
    }

    /** The list's header row, built as the list shows it. */
    public static View header(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The card rows between the list's headers and footers. */
    public static List<View> cards(ListView list) {
        ListAdapter adapter = list.getAdapter();
        int first = 0;
        int end = adapter.getCount();
        if (adapter instanceof HeaderViewListAdapter) {
            first = ((HeaderViewListAdapter) adapter).getHeadersCount();
            end -= ((HeaderViewListAdapter) adapter).getFootersCount();
        }
        List<View> rows = new ArrayList<>();
        for (int i = first; i < end; i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    public static List<String> cardTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (View row : cards(list)) {
            titles.add(text(row, R.id.card_title));
        }
        return titles;
    }

    /** The list's footer row. */
    public static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }
}
