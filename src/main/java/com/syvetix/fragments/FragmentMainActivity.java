/*
 * Main screen that builds a three-tab pager, styles the action bar, starts analytics and handles
 * the overflow menu. Partner channels load through a callback chain. setChannelNames stores names
 * and starts a YouTube details fetch, which reads them back through getChannelIds and delivers
 * results to onDetailsLoaded. onDetailsLoaded appends them to the static PartnerChannel.partners
 * list and sets partnersLoaded, and only then does the partners menu item open its dialog. Static
 * fields expose the action bar, tab strip and most recently created instance to other classes.
 */
package com.syvetix.fragments;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ShareActionProvider;

import com.astuetz.PagerSlidingTabStrip;
import com.google.api.services.youtube.model.Channel;
import com.syvetix.R;
import com.syvetix.application.MyApplication;
import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;

import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.Card;
import unnamed.CardArrayAdapter;
import unnamed.ActionBarStyler;
import unnamed.DialogClickListener;
import unnamed.MainPagerAdapter;
import unnamed.NetworkUtils;
import unnamed.PartnerCard;
import unnamed.PartnerChannel;
import unnamed.RateAppIntents;
import unnamed.ResourceHelper;
import unnamed.SocialNetwork;
import unnamed.TrackerType;
import unnamed.VideoDetailsCallback;
import unnamed.YoutubeTasks;

public class FragmentMainActivity extends FragmentActivity implements VideoDetailsCallback
{
	public static ActionBar actionBar;
	public static FragmentMainActivity instance;
	public static PagerSlidingTabStrip tabStrip;

	private ViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	private ShareActionProvider shareProvider;
	private Context appContext;
	private List<String> channelNames;
	private PartnerChannel partnerChannel;

	/**
	 * Set when the partners dialog is built.
	 */
	private Boolean partnerDialogShown = false;
	/**
	 * Becomes true only after onDetailsLoaded receives at least one channel, and it gates the
	 * partners menu item.
	 */
	private Boolean partnersLoaded = false;
	
	/**
	 * Set in onDestroy so code still holding this activity can tell it is finished.
	 */
	protected Boolean destroyed = false;

// #########################################################################
	//Activity lifecycle methods
// #########################################################################
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		// setupViews must run before setupTabs, because setupTabs uses the tab strip, pager and
		// adapter that setupViews creates.
		setupViews();
		setupTabs();		
		ActionBarStyler.apply(getResources());
		setupAnalytics();
		appContext = getApplicationContext();
		instance = this;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		destroyed = true;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle sis)
	{
		super.onSaveInstanceState(sis);
	}

	@Override
	protected void onRestoreInstanceState(Bundle sis)
	{
		super.onRestoreInstanceState(sis);
	}

// #########################################################################
	//Setup methods
// #########################################################################

	private void setupViews()
	{
		// The static lists are replaced with empty ones on every creation, so a recreated activity
		// starts without partners until onDetailsLoaded fills them again.
		actionBar = getActionBar();
		
		//Partner channels
		PartnerChannel.channels = new ArrayList<>();
		PartnerChannel.partners = new ArrayList<>();

		//Social networks
		SocialNetwork.items = new ArrayList<>();

		//Tabs
		tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
		viewPager = (ViewPager)findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

		//Resource helper
		ResourceHelper.setResources(getResources());
	}
	
	private void setupTabs()
	{
		//Tabs
		tabStrip.setBackgroundColor(Color.WHITE);
		pagerAdapter.addPage(1, getResources().getString(R.string.canal_a));
		pagerAdapter.addPage(2, getResources().getString(R.string.canal_c));
		pagerAdapter.addPage(3, getResources().getString(R.string.redes_sociais));
		// With three pages the limit is 2, so every page stays alive while the user swipes.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
		viewPager.setAdapter(pagerAdapter);
		// Converts 4dp into pixels for this screen. At a density of 2.0 the margin is 8 pixels.
		int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		// PagerSlidingTabStrip needs the pager to already have its adapter, so this line must
		// follow setAdapter.
		tabStrip.setViewPager(viewPager);
	}

	private void setupAnalytics()
	{
		MyApplication application = (MyApplication)getApplication();
		// The tracker is only fetched so that it is created and cached.
		application.getTracker(TrackerType.APP_TRACKER); //pull the tracker
		if (NetworkUtils.isOnline(this))
		{
			ParseInstallation.getCurrentInstallation().saveInBackground();
			ParseAnalytics.trackAppOpened(getIntent());
		}
	}

// #########################################################################
	//Menu listeners and operations
// #########################################################################

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every branch falls through to the superclass result.
		switch(item.getItemId())
		{
			// Only fills the share provider's intent; the provider itself shows the share targets.
			case R.id.share:
				shareApp();
				break;

			case R.id.rate:
				if(!NetworkUtils.isOnline(appContext))
					showOfflineMessage();
				else
					startActivity(RateAppIntents.createRateIntent(getApplicationContext()));
				break;

			case R.id.playlists:
				if(!NetworkUtils.isOnline(appContext))
					showOfflineMessage();
				else
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(getResources().getString(R.string.url_playslists)));
					startActivity(intent);
				}
				break;

			case R.id.subscribe:
				if(!NetworkUtils.isOnline(appContext))
					showOfflineMessage();
				else
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(getResources().getString(R.string.url_inscrever_canal)));
					startActivity(intent);
				}
				break;

			case R.id.parceiros:
				// If partners are not loaded yet and the device is online, nothing is shown; the
				// user has to try again after the fetch finishes.
				if(!partnersLoaded)
				{
					if(!NetworkUtils.isOnline(appContext))
						showOfflineMessage();
				}
				else
					showPartnersDialog();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.overflow_menu_itens, menu);

		//Share menu item
		MenuItem shareItem = menu.findItem(R.id.share);
		// Kept so shareApp can set its intent. It stays null until the menu has been created.
		shareProvider = (ShareActionProvider)(shareItem.getActionProvider());
		return true;
	}

// #########################################################################
	//Callback methods
// #########################################################################

	public void setChannelNames(List<String> channelNames)
	{
		this.channelNames = channelNames;
		// The names are stored before the loader receives this activity, so getChannelIds
		// returns the new list from then on.
		YoutubeTasks.runDetailsFetch(this);
	}

	@Override
	public List<String> getChannelIds()
	{
		return channelNames;
	}

	@Override
	public void onDetailsLoaded(List<Channel> items)
	{
		// Each call appends to the shared partners list instead of replacing it. The channel title
		// is used as both title and name, the link is built from the channel id, and the image is
		// the default-size thumbnail.
		for(Channel item : items)
		{
			partnerChannel = new PartnerChannel();
			System.out.println(item);
			partnerChannel.setTitle(item.getSnippet().getTitle());
			partnerChannel.setName(item.getSnippet().getTitle());
			partnerChannel.setUrl("http://www.youtube.com/channel/" + item.getId());
			partnerChannel.setImageUrl(item.getSnippet().getThumbnails().getDefault().getUrl());
			PartnerChannel.partners.add(partnerChannel);
		}

		// An empty result leaves partnersLoaded unchanged.
		if(items.size() > 0)
			partnersLoaded = true;
	}

// #########################################################################
	//App operations and dialogs
// #########################################################################

	private void showPartnersDialog()
	{
		ArrayList<Card> cards = new ArrayList<Card>();
		// One card is built per loaded partner, in list order.
		for(int i = 0; i < PartnerChannel.partners.size(); i++)
		{
			PartnerChannel channel = PartnerChannel.partners.get(i);
			cards.add(new PartnerCard(this, channel));
		}

		// Inflated without a parent because the dialog becomes the view's container.
		View view = getLayoutInflater().inflate(R.layout.dialog_parceiros, null);
		CardArrayAdapter cardAdapter = new CardArrayAdapter(this, cards);
		CardListView cardListView = (CardListView)view.findViewById(R.id.parceiros_listview);
		if(cardListView != null)
			cardListView.setAdapter(cardAdapter);

		partnerDialogShown = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getResources().getString(R.string.canais_parceiros));
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new DialogClickListener(this));
		builder.show();
	}

	private void shareApp()
	{
		String subject = getResources().getString(R.string.share_subject);
		String message = getResources().getString(R.string.share_message);
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, message);
		// Before onCreateOptionsMenu runs there is no provider, and the intent is dropped.
		if(shareProvider != null)
			shareProvider.setShareIntent(i);
	}

	public void showOfflineMessage()
	{
		String title = getResources().getString(R.string.offline_titulo);
		String message = getResources().getString(R.string.offline_mensagem);
		NetworkUtils.showAlert(this, title, message);
	}

// #########################################################################
	//Analytics
// #########################################################################

	@Override
	protected void onStart()
	{
		super.onStart();
		// Activity start and stop are reported to the analytics helper so it can measure time on
		// screen.
		AnalyticsHelper.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AnalyticsHelper.getInstance(this).reportActivityStop(this);
	}
}
