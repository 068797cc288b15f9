/*
 * Holds static switches for the interface: music is on, quick start is off, and of the screen
 * switches only the home-screen one is on. They are not final, so setting one at runtime changes
 * it for the whole process.
 */
package com.quavolia.politics.util;

public class UICheats {

    public static boolean MUSIC = true;

    public static boolean QUICK_START_NEW_GAME = false;
    public static boolean NEXT_TURN_SWITCH = false;
    public static boolean HOME_SCREEN_SWITCH = true;
    public static boolean SEAT_LARGE_SCREEN_SWITCH = false;
    public static boolean SEATS_SCREEN_SWITCH = false;
    public static boolean PARTY_SCREEN_SWITCH = false;
    public static boolean POLITICIAN_SCREEN_SWITCH = false;
    public static boolean POLICY_SCREEN_SWITCH = false;
}
