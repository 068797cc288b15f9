/*
 * Starts AndroidLauncher under Robolectric and checks what runs before libGDX needs a real GL
 * context. This covers the version read from the manifest, the wake lock taken at start and
 * dropped on pause, and the Facebook button's fallback from the app to the browser. Each test
 * builds a fresh activity in startLauncher.
 */
package com.quavolia.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dralania.gamemodel.Constants;
import com.quavolia.gamecore.common.FacebookLinkProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private static final String PAGE_ID = "fb://page/000000000000000";
    private static final String PAGE_URL = "https://www.facebook.com/ExampleGamePage";

    private AndroidLauncher launcher;
    private ActivityController<AndroidLauncher> controller;

    @Before
    public void startLauncher() {
        // The JVM has no Android build of libGDX's native library; nothing here draws.
        GdxNativesLoader.disableNativesLoading = true;
        // Cleared so that the version assertion can only pass if this launch sets the value again.
        Constants.versionAndImprovements = null;
        controller = Robolectric.buildActivity(AndroidLauncher.class);
        launcher = controller.get();
        try {
            // setup drives create, start and resume in order, and the expected LinkageError ends
            // it partway.
            controller.setup();
        } catch (LinkageError e) {
            // libGDX's backend stops in AndroidApplication.initialize: AndroidGraphics.checkGL20
            // asks EGL for a context, and Robolectric has no EGL.
        }
    }

    @Test
    public void startsTheGameWithTheManifestsVersion() {
        assertTrue(Constants.versionAndImprovements.startsWith("v1.0 "));
        // The newest wake lock must still be held after setup, showing that the launcher took it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void pausingReleasesTheWakeLock() {
        try {
            controller.pause();
        } catch (NullPointerException e) {
            // After the wake lock, libGDX's own onPause reads the graphics that initialize could
            // not build.
        }
        // Pausing must have released the lock before libGDX's own pause handling failed.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void facebookButtonOpensTheAppOrElseTheWebPage() {
        FacebookLinkProvider facebook = new AndroidFacebookLinkProvider(launcher);
        facebook.openFacebookPage(PAGE_ID, PAGE_URL);
        // Robolectric records started intents, and with activity checks off every intent starts,
        // so the first attempt carries the page id.
        Intent app = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(PAGE_ID, app.getDataString());

        // Only a browser takes the page now.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With checks on, only intents that have a registered resolver start. The id's intent now
        // throws ActivityNotFoundException, and the provider falls back to this URL.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE_URL)), browser);
        facebook.openFacebookPage(PAGE_ID, PAGE_URL);
        assertEquals(PAGE_URL, shadowOf(launcher).getNextStartedActivity().getDataString());
    }
}
