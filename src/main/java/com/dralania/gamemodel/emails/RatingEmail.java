/*
 * An Email subtype with no extra state; its class alone sets it apart from other emails.
 */
package com.dralania.gamemodel.emails;

public class RatingEmail extends Email {

	private static final long serialVersionUID = 1L;

	public RatingEmail(String subject, String body, int sentTurn) {
		super(subject, body, sentTurn);
	}

}
