package com.quavolia.gamecore.common;

/**
 * Both the page id and the URL of the same page are passed.
 */
public interface FacebookLinkProvider {
	/**
	 * Opens the facebook page identified by the given page id or url.
	 */
	public void openFacebookPage(String pageId, String pageUrl);

}
