/*
 * Implements the platform services as empty methods, so purchase requests and refreshes do nothing
 * and the full game always reports as not purchased.
 */
package com.quavolia.gamecore.common;

import com.quavolia.gamecore.actors.Refreshable;

public class NoOpPlatformUtils implements PlatformUtils {

	public NoOpPlatformUtils() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void purchaseFullGame(Refreshable screen) {
	}

	@Override
	public boolean isFullGamePurchased() {
		return false;
	}

	@Override
	public void refreshPurchases() {
	}

}
