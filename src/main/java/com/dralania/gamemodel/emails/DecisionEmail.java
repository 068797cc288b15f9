/*
 * An email whose subject and body are read from a Decision when it is built, and which keeps that
 * Decision for getDecision; a null decision throws NullPointerException.
 */
package com.dralania.gamemodel.emails;

import com.dralania.gamemodel.Decision;

public class DecisionEmail extends Email {

	private static final long serialVersionUID = 1L;

	private Decision decision;
	
	public DecisionEmail(Decision decision, int sentTurn) {
		super(decision.getSubject(), decision.getBody(), sentTurn);
		this.decision = decision;
	}

	public Decision getDecision() {
		return decision;
	}

}
