/*
 * Implements every analytics hook as an empty method; the Android launcher passes this to the
 * game, disabling logging.
 */
package com.quavolia.gamecore.common;

public class NoAnalytics implements Analytics {

	@Override
	public void logScreen(String screenName) {

	}

	@Override
	public void logEvent(String category, String action, String label) {

	}

	@Override
	public void showLeaderboards() {

	}

	@Override
	public void analyticsInit() {

	}

}
