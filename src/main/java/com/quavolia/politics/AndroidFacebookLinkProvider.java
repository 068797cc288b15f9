/*
 * Opens a page with a view intent started from the given activity. The page id is tried first,
 * parsed as a URI. Only when Android finds no activity for it does the page URL get a second view
 * intent.
 */
package com.quavolia.politics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.quavolia.gamecore.common.FacebookLinkProvider;

/**
 * Opens the page in the Facebook app, or its web page in a browser where no app takes the page.
 */
public class AndroidFacebookLinkProvider implements FacebookLinkProvider {

	private final Activity activity;

	public AndroidFacebookLinkProvider(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void openFacebookPage(String pageId, String pageUrl) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageId)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
		}
	}
}
