/*
 * The Android entry point. It calls SavesRestoringPortable.DoSmth before the libGDX application is
 * set up, then holds a dim-screen wake lock while the activity is in the foreground. It starts
 * PoliticsGame with the app's version name, a Facebook link provider and NoAnalytics. If the
 * package lookup fails, the stack trace is printed and the game is never initialised.
 */
package com.quavolia.politics;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.quavolia.gamecore.common.NoAnalytics;
import com.savegame.SavesRestoringPortable;

public class AndroidLauncher extends AndroidApplication {
	private PowerManager.WakeLock wakeLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so it runs ahead of the libGDX application setup.
		SavesRestoringPortable.DoSmth(this);
		super.onCreate(savedInstanceState);
		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// Acquired without a timeout, keeping the screen at least dimly on while the game shows;
		// released on pause and taken again on resume.
		wakeLock = powerManager.newWakeLock(
				PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_DIM_WAKE_LOCK, "politics:wakelock");
		wakeLock.acquire();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Zero samples means the GL surface uses no multisample anti-aliasing.
		config.numSamples = 0;

		try {
			NoAnalytics analytics = new NoAnalytics();
			// The version name comes from the installed package's metadata.
			initialize(new PoliticsGame(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, new AndroidFacebookLinkProvider(this), analytics), config);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		wakeLock.release();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, which has already acquired the lock; without
		// this check a reference-counted lock would be held twice, and a single release in onPause
		// would not free it.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}
}
