/*
 * A ValidationException thrown for a loaded game that fails the load checks, with a title and body
 * telling the player to delete it.
 */
package com.dralania.util.exception;

public class InvalidGameException extends ValidationException {
	private static final long serialVersionUID = 1L;

	public InvalidGameException(String title, String body) {
		super(title, body);
	}
}
