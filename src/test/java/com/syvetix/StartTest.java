package com.syvetix;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.parse.ParseReset;
import com.syvetix.fragments.FragmentMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void mainScreenShowsThreeTabs() {
        FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.canal_a), pager.getAdapter().getPageTitle(0));
        assertEquals(activity.getString(R.string.canal_c), pager.getAdapter().getPageTitle(1));
        assertEquals(activity.getString(R.string.redes_sociais), pager.getAdapter().getPageTitle(2));
    }
}
