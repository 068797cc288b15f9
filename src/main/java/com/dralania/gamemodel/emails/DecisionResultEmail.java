/*
 * An email whose subject and body come from a Decision's result subject and body; it also keeps
 * the Decision, which must not be null.
 */
package com.dralania.gamemodel.emails;

import com.dralania.gamemodel.Decision;

public class DecisionResultEmail extends Email {

	private static final long serialVersionUID = 1L;

	private Decision decision;
	
	public DecisionResultEmail(Decision decision, int sentTurn) {
		super(decision.getResultSubject(), decision.getResultBody(), sentTurn);
		this.decision = decision;
	}

}
