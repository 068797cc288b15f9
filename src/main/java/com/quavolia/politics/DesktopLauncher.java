package com.quavolia.politics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quavolia.gamecore.common.DesktopAnalytics;
import com.quavolia.gamecore.common.FacebookLinkProvider;

/**
 * Starts the game on the desktop, with the assets folder as the working directory.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Politics");
		config.setWindowedMode(1280, 720);
		FacebookLinkProvider facebook = new FacebookLinkProvider() {
			@Override
			public void openFacebookPage(String pageId, String pageUrl) {
				Gdx.net.openURI(pageUrl);
			}
		};
		new Lwjgl3Application(new PoliticsGame("1.0", facebook, new DesktopAnalytics()), config);
	}
}
