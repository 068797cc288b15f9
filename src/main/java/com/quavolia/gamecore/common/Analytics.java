/*
 * Declares the analytics hooks a game calls: startup, screen views, events and leaderboards.
 */
package com.quavolia.gamecore.common;

/**
 * Interface to provide Analytics interaction
 *
 */
public interface Analytics {

	public void analyticsInit();

	void logScreen(String screenName);

	void logEvent(String category, String action, String label);

	void showLeaderboards();
}
