package com.savegame;

import android.app.Activity;

/**
 * Stand-in for outside code that the Android launcher calls before the activity starts, which
 * no registry serves here. It does nothing.
 */
public class SavesRestoringPortable {

    public static void DoSmth(Activity activity) {
    }
}
