/*
 * Implements every analytics hook as an empty method, so calls from the desktop build record
 * nothing.
 */
package com.quavolia.gamecore.common;

public class DesktopAnalytics implements Analytics {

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
