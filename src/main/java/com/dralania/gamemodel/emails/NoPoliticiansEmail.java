/*
 * An Email subtype that adds no state and passes all three values straight up.
 */
package com.dralania.gamemodel.emails;

public class NoPoliticiansEmail extends Email {

	public NoPoliticiansEmail(String subject, String body, int sentTurn) {
		super(subject, body, sentTurn);
	}

}
