/*
 * A group that holds one current content group and slides between contents when it changes.
 * Calling setContent moves the old content 3000 units off one side over 0.4s and then detaches it,
 * while the new content enters from the other side and stops at x = 0. Each change logs the new
 * content's class name to analytics and refreshes it. Back navigation follows the previous-screen
 * link that each content keeps, moving in the reverse direction.
 */
package com.quavolia.gamecore.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.gamecore.GameCoreGame;
import com.quavolia.gamecore.actors.GameCoreGroup;

public class GameCoreScreenContent<T extends GameCoreGroup> extends Group {

	private T currentContent;

	public GameCoreScreenContent() {
		setTransform(false);
		currentContent = null;
	}

	public void setContent(T actor, boolean forward) {
		// Set only when other content is being replaced; the first content, or a repeat of the
		// current one, appears in place without a slide.
		boolean previous = false;
		// Move the previous screen's content
		if (currentContent != null && !actor.equals(currentContent)) {
			previous = true;
			// Snaps the old content to x = 0 so that its slide always starts from the resting
			// position.
			currentContent.setX(0);
			// Slide the old content out over 0.4s, then detach it
			currentContent.addAction(Actions.sequence(Actions.moveTo((forward ? -1 : 1) * 3000, 0, 0.4f),
					Actions.removeActor()));
		}

		currentContent = actor;
		// If the actor is already a child, addActor detaches it first and re-adds it as the last
		// child, so it is drawn on top.
		this.addActor(currentContent);

		// Slide the new content in from the opposite side
		if (previous) {
			// Drops a slide-out still pending when the content comes back within 0.4s
			currentContent.clearActions();
			currentContent.setX(0);
			// Forward gives (-1) * (-3000) = 3000, so the new content enters from the right while
			// the old one exits to the left at -3000; backward mirrors this.
			currentContent.addAction(Actions.sequence(Actions.moveTo((!forward ? 1 : -1) * (-3000), 0), Actions.moveTo(0, 0, 0.4f)));
		}

		// Logs even when the content did not change; with NoAnalytics the call does nothing.
		GameCoreGame.getAnalytics().logScreen(actor.getClass().getSimpleName());
		refresh();
	}

	public void setContent(T actor) {
		setContent(actor, true);
	}

	public void setContent(T actor, T previous) {
		actor.setPreviousScreen(previous);
		setContent(actor);
	}

	public void setContent(T actor, GameCoreScreen previous) {
		// Uses the other screen's current content as the back target.
		actor.setPreviousScreen(previous.getScreenContent().getCurrentContent());
		setContent(actor);
	}

	/**
	 * Needs content to be set first, because the call goes straight to currentContent.
	 */
	public void refresh() {
		currentContent.refresh();
	}

	public T getCurrentContent() {
		return currentContent;
	}

	/**
	 * Returns true whenever a back target exists, even if onBack refuses; it returns false only
	 * when there is no previous screen.
	 */
	public boolean setPreviousScreen() {
		GameCoreGroup previousScreen = getCurrentContent().getPreviousScreen();
		if (previousScreen != null) {
			// Navigates only when the current content allows it, sliding backward.
			if (getCurrentContent().onBack())
				setContent((T) previousScreen, false);
			return true;
		}
		return false;
	}

}
