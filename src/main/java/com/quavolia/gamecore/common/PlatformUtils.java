/*
 * Declares the platform services a game needs: disposal, full-game purchase, status and refresh.
 */
package com.quavolia.gamecore.common;

import com.quavolia.gamecore.actors.Refreshable;

public interface PlatformUtils {

	void dispose();

	void purchaseFullGame(Refreshable screen);

	boolean isFullGamePurchased();

	void refreshPurchases();

}
