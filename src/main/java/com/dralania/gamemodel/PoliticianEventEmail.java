/*
 * Email that carries a reference to the politician it concerns, passing type, body and turn
 * straight to the Email base.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.emails.Email;

/**
 * A type of email associated with a politician
 *
 */
public class PoliticianEventEmail extends Email {
	private static final long serialVersionUID = 1L;
	private Politician pol;

	public PoliticianEventEmail(Politician pol, String type, String body, int turn) {
		super(type, body,turn);
		this.pol = pol;
	}

	/**
	 * @return the politician
	 */
	public Politician getPolitician() {
		return pol;
	}

}
