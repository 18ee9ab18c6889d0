/*
 * Starts the app once and walks the tabs in LISTS order, each step opening the tab's list through
 * AppDriver, printing the page title, the header's three texts and each card title, then saving
 * the window with drawScreen.
 */
package com.syvetix.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.parse.ParseReset;
import com.syvetix.R;
import com.syvetix.fragments.FragmentMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start: MyApplication and FragmentMainActivity run under Robolectric against the
 * backend on this machine. Each tab is shown in turn until it has loaded; what it shows is printed
 * and drawn to target/tab-N.png. Run by scripts/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Entry i is the list awaited on tab i, so the array's length, three, sets how many tabs are
     * visited.
     */
    private static final int[] LISTS = {R.id.carddemo_extra_list_picasso_a, R.id.carddemo_extra_list_picasso_c, R.id.contato_listview};

    @After
    public void tearDown() {
        // Runs after the test even when it fails, so the next test class that starts the
        // application in this JVM finds Parse unset.
        ParseReset.reset();
    }

    @Test
    public void start() throws IOException {
        FragmentMainActivity activity = AppDriver.startApp();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int tab = 0; tab < LISTS.length; tab++) {
            ListView list = AppDriver.openList(activity, tab, LISTS[tab]);
            View header = AppDriver.header(list);
            System.out.println("== " + pager.getAdapter().getPageTitle(tab) + ": " + AppDriver.text(header, R.id.canal_title)
                    + " | " + AppDriver.text(header, R.id.canal_inscritos) + " | " + AppDriver.text(header, R.id.tv_header_lista));
            for (String title : AppDriver.cardTitles(list)) {
                System.out.println("   " + title);
            }
            // tab + 1 numbers the images from 1: tab 0 is saved as target/tab-1.png.
            System.out.println("   (screen: " + drawScreen(activity, "target/tab-" + (tab + 1) + ".png") + ")");
        }
    }

    private static String drawScreen(FragmentMainActivity activity, String path) throws IOException {
        // The cards swing in: let their animations end first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a window not yet laid out has width 0,
        // which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        // Try-with-resources closes the file even when compress or the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
