/*
 * A ValidationException thrown when a politician cannot be made a party's leader, carrying a title
 * and body for the player.
 */
package com.dralania.util.exception;

public class ChangeLeaderException extends ValidationException {
	private static final long serialVersionUID = 1L;

	public ChangeLeaderException(String title, String body) {
		super(title, body);
	}
}
