/*
 * A single-method contract for anything that can be asked to refresh itself.
 */
package com.quavolia.gamecore.actors;

public interface Refreshable {

	void refresh();
}
