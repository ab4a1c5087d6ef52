/*
 * Sends Google Analytics events: each static helper wraps the given Context in a new instance and
 * sends an event hit, with or without a label, through that instance's APP_TRACKER. getTracker
 * builds a tracker on the first request for a name and keeps it in this instance's map. Because
 * the helpers make a fresh instance per call, a tracker cached inside sendEvent lasts only for
 * that call.
 */
package com.selrarix.pronet.analytics;

import android.app.Application;
import android.content.Context;

import com.selrarix.pronet.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApplication extends Application {
	public AnalyticsApplication(Context context) {
		this.context = context;
	}

	public Context context;

	HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
	

	public static void sendEvent(Context c, String category, String action){
		AnalyticsApplication app=new AnalyticsApplication(c);
		app.getTracker(TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
				.setCategory(category)
	    		   .setAction(action)
	    		   .build());
	}
	
	public static void sendEventWithLabel(Context c, String category, String action, String label){
		AnalyticsApplication app=new AnalyticsApplication(c);
		app.getTracker(TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
				.setCategory(category)
	    		   .setAction(action)
	    		   .setLabel(label)
	    		   .build());
	}

	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	// Trackers are created once per name and cached
	synchronized public Tracker getTracker(TrackerName trackerId) {
		if (!trackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			Tracker t;
			// APP and ECOMMERCE trackers come from XML configuration resources, while GLOBAL is
			// built from a property id string.
			if (trackerId == TrackerName.APP_TRACKER) {
				t = analytics.newTracker(R.xml.app_tracker);
			} else if (trackerId == TrackerName.GLOBAL_TRACKER) {
				t = analytics.newTracker("UA-00000000-0");
			} else {
				// A null name also lands here and is cached under the null key, which HashMap
				// allows.
				t = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			trackers.put(trackerId, t);
		}

		return trackers.get(trackerId);
	}
}
