/*
 * Extends the app-wide Application object. Its constructor stores itself in a static field so
 * getInstance can return it. onCreate sets up the Parse client with a local datastore, initializes
 * Fresco and stores the app Resources in a static field. getTracker builds analytics trackers
 * lazily and caches one per tracker type.
 */
package com.syvetix.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.syvetix.R;
import com.parse.Parse;

import java.util.HashMap;

import unnamed.AnalyticsHelper;
import unnamed.Tracker;
import unnamed.TrackerType;

public class MyApplication extends Application
{
	private static MyApplication instance = new MyApplication();

	public static int counter = 0;
	public static Resources resources;

	public static Context getInstance()
	{
		return instance;
	}

	public MyApplication()
	{
		instance = this;
	}

	// Analytics
	HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	/**
	 * Synchronized so two threads asking for the same type cannot both build a tracker.
	 * APP_TRACKER is read from app_tracker XML, GLOBAL_TRACKER is built from a property id, and
	 * every other type uses the ecommerce_tracker XML.
	 */
	public synchronized Tracker getTracker(TrackerType trackerId)
	{
		if(!trackers.containsKey(trackerId))
		{
			AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
			Tracker t = trackerId == TrackerType.APP_TRACKER
							? analytics.trackerFromXml(R.xml.app_tracker)
							: trackerId == TrackerType.GLOBAL_TRACKER
								? analytics.trackerForId("UA-00000000-0")
								: analytics.trackerFromXml(R.xml.ecommerce_tracker);

			trackers.put(trackerId, t);
		}

		return trackers.get(trackerId);
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Parse expects the local datastore to be enabled before initialize is called.
		Parse.enableLocalDatastore(this);
		Parse.initialize(new Parse.Configuration.Builder(this).applicationId(getString(R.string.parse_application_id))
				.clientKey(getString(R.string.parse_client_key)).server(getString(R.string.parse_server_url)).enableLocalDataStore().build());
		Fresco.initialize(getInstance());
		resources = getResources();
	}
}
