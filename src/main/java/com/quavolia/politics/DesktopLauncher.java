/*
 * Builds an LWJGL3 window for PoliticsGame. Inside the game's create, it swaps the window's input
 * for one whose text prompts use Swing dialogs, before the game's own setup runs. Facebook links
 * open only the page URL in the default browser, and the page id is ignored.
 */
package com.quavolia.politics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.quavolia.gamecore.common.DesktopAnalytics;
import com.quavolia.gamecore.common.FacebookLinkProvider;

import java.lang.reflect.Field;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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
		new Lwjgl3Application(new PoliticsGame("1.0", facebook, new DesktopAnalytics()) {
			@Override
			public void create() {
				// This runs first in create, when Gdx.graphics already holds the window, so the
				// game's own setup sees the replacement input.
				useDialogTextInput();
				super.create();
			}
		}, config);
	}

	/**
	 * libGDX's LWJGL3 backend cancels every text input, so the window's input is replaced by one
	 * that asks in a Swing dialog and hands the answer back on the game's thread.
	 */
	private static void useDialogTextInput() {
		Lwjgl3Window window = ((Lwjgl3Graphics) Gdx.graphics).getWindow();
		Lwjgl3Input input = new Lwjgl3Input(window) {
			@Override
			public void getTextInput(final TextInputListener listener, final String title, final String text, String hint) {
				// The dialog is modal, so it is shown on Swing's event thread rather than blocking
				// the render loop while it waits.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// showInputDialog returns null when the player cancels or closes the
						// dialog; otherwise it returns the typed text. The given text is the
						// starting value.
						final Object answer = JOptionPane.showInputDialog(null, title, title, JOptionPane.QUESTION_MESSAGE, null, null, text);
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								if (answer == null) {
									listener.canceled();
								} else {
									listener.input(answer.toString());
								}
							}
						});
					}
				});
			}
		};
		try {
			// The window keeps its input in a private field named input, so it is replaced through
			// reflection. If that field cannot be found or set, startup stops with an
			// IllegalStateException.
			Field field = Lwjgl3Window.class.getDeclaredField("input");
			field.setAccessible(true);
			field.set(window, input);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Gdx.input still refers to the input the window was created with, so it is pointed at the
		// new one as well.
		Gdx.input = input;
	}
}
