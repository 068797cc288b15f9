/*
 * Keeps one analytics instance in a static field shared by the whole process. The field stays null
 * until setAnalytics is called, so readers must run after that call.
 */
package com.quavolia.gamecore;

import com.quavolia.gamecore.common.Analytics;

/**
 * Holds the analytics that the game sets and its screens log to.
 */
public class GameCoreGame {

    private static Analytics analytics;

    public static Analytics getAnalytics() {
        return analytics;
    }

    public static void setAnalytics(Analytics analytics) {
        GameCoreGame.analytics = analytics;
    }
}
