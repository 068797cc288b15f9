package com.quavolia.gamecore.util;

import com.badlogic.gdx.Gdx;

/**
 * Provides a logging interface that wraps the gdx loggers so it can also easily
 * be used without the gdx loggers
 * 
 *
 */
public class GameCoreLogger {

	/**
	 * A message is logged when the logger level is at least the message's level.
	 */
	public static final int NONE = 0;
	public static final int ERROR = 1;
	public static final int INFO = 2;
	public static final int DEBUG = 3;

	private int level;
	private final String tag;

	public GameCoreLogger(String tag) {
		// Defaults to ERROR, so only errors are printed.
		this(tag, ERROR);
	}

	public GameCoreLogger(String tag, int level) {
		this.tag = tag;
		this.level = level;
	}

	/** Logs the given debug message */
	public void debug(String message) {
		if (level >= DEBUG)
			if (Gdx.app != null) {
				Gdx.app.debug(tag, message);
			} else {
				System.out.println("DEBUG: " + tag + ": " + message);
			}
	}

	/** Logs the given debug message and exception */
	public void debug(String message, Exception ex) {
		if (level >= DEBUG)
			if (Gdx.app != null) {
				Gdx.app.debug(tag, message, ex);
			} else {
				// The exception is appended as text; no stack trace is printed.
				System.out.println("DEBUG: " + tag + ": " + message + ": " + ex);
			}
	}

	/** Logs the given info message */
	public void info(String message) {
		if (level >= INFO)
			if (Gdx.app != null) {
				Gdx.app.log(tag, message);
			} else {
				System.out.println("INFO: " + tag + ": " + message);
			}
	}

	/** Logs the given info message and exception */
	public void info(String message, Exception ex) {
		if (level >= INFO)
			if (Gdx.app != null) {
				Gdx.app.log(tag, message, ex);
			} else {
				System.out.println("INFO: " + tag + ": " + message + ": " + ex);
			}
	}

	/** Logs the given error message */
	public void error(String message) {
		if (level >= ERROR)
			if (Gdx.app != null) {
				Gdx.app.error(tag, message);
			} else {
				System.out.println("ERROR: " + tag + ": " + message);
			}
	}

	/** Logs the given error message and throwable */
	public void error(String message, Throwable ex) {
		if (level >= ERROR)
			if (Gdx.app != null) {
				Gdx.app.error(tag, message, ex);
			} else {
				System.out.println("ERROR: " + tag + ": " + message + ": " + ex);
			}
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}

	/** Static method that works whether or not the gdx app exists **/
	public static void log(String tag, String message) {
		if (Gdx.app != null) {
			Gdx.app.log(tag, message);
		} else {
			System.out.println("INFO: " + tag + ": " + message);
		}
	}

	/** Static method that works whether or not the gdx app exists **/
	public static void log(Object object, String message) {
		// Tags with the object's simple class name; the object must not be null.
		log(object.getClass().getSimpleName(), message);
	}

}
