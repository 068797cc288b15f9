/*
 * Checked exception that keeps a player-facing title and body apart. Its message joins them as
 * title, colon, body, for example "Cannot change Leader: X is not a Politician of Y."
 */
package com.dralania.util.exception;

/**
 * A move the rules forbid, with a title and a body that are shown to the player.
 */
public class ValidationException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final String body;

	public ValidationException(String title, String body) {
		super(title + ": " + body);
		this.title = title;
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}
}
