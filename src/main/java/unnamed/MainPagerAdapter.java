/*
 * Supplies the pages and tab titles of the main pager from two lists that addPage fills, where
 * index i of each list belongs to the same tab. Each page fragment is created up front in addPage,
 * and getItem only returns it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvetix.R;
import com.syvetix.fragments.FragmentMainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * fragments and titles grow together, so getCount also bounds the indexes getPageTitle
	 * accepts.
	 */
	private List<Fragment> fragments;
	private List<String> titles;
	final FragmentMainActivity activity;

	public MainPagerAdapter(FragmentMainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		fragments = new ArrayList<Fragment>();
		titles = new ArrayList<String>();
	}
	
	/**
	 * Picks the fragment class by comparing tabName with string resources. The fragment stores
	 * position under "position".
	 */
	public void addPage(final int position, String tabName) {
		Fragment fragment = null;
		if (tabName.equals(activity.getResources().getString(R.string.canal_a))) {
			fragment = CanalAFragment.newInstance(position, tabName);
		}
		if (tabName.equals(activity.getResources().getString(R.string.canal_b))) {
			fragment = CanalBFragment.newInstance(position, tabName);
		}
		if (tabName.equals(activity.getResources().getString(R.string.canal_c))) {
			fragment = CanalCFragment.newInstance(position, tabName);
		}else if (tabName.equals(activity.getResources().getString(R.string.redes_sociais))) {
			fragment = RedesSociaisFragment.newInstance(position, tabName);
		}		fragments.add(fragment);
		titles.add(tabName);
	}

	@Override
	public Fragment getItem(int index) {
		// Returns the instance built in addPage; FragmentPagerAdapter calls this only when its
		// FragmentManager holds no fragment for that position yet.
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}


}
