/*
 * Sends analytics to Google Analytics through one tracker that is created lazily from the
 * app_tracker XML configuration and cached per tracker name. analyticsInit turns on automatic
 * activity tracking and advertising-ID collection and reports the activity start. logScreen sets
 * the screen name and then sends an app-view hit; logEvent sends an event hit with the given
 * category, action and label. The leaderboard method does nothing.
 */
package com.quavolia.politics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quavolia.gamecore.common.Analytics;

import java.util.HashMap;

public class AndroidAnalytics implements Analytics {

	public enum TrackerName {
		APP_TRACKER,
	}

	/**
	 * Caches trackers by name; only APP_TRACKER is ever requested, so the map holds at most one
	 * tracker.
	 */
	public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	private Activity activity;

	public AndroidAnalytics(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void analyticsInit() {
		Tracker tracker = getTracker(TrackerName.APP_TRACKER);
		tracker.enableAutoActivityTracking(true);
		tracker.enableAdvertisingIdCollection(true);

		GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
	}

	@Override
	public void logScreen(String screenName) {
		Tracker tracker = getTracker(TrackerName.APP_TRACKER);
		// The screen name stays on the tracker and applies to this hit and to later hits.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public void logEvent(String category, String action, String label) {
		getTracker(TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
	}

	@Override
	public void showLeaderboards() {

	}

	/**
	 * Synchronised so that concurrent first calls create and store only one tracker.
	 */
	synchronized private Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			Tracker t = GoogleAnalytics.getInstance(activity).newTracker(R.xml.app_tracker);
			mTrackers.put(trackerId, t);

		}
		return mTrackers.get(trackerId);
	}
}
