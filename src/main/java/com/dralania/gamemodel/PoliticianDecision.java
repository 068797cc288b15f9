/*
 * A random event offered about one politician. The constructor picks a decision type uniformly at
 * random, and setPolitician must be called before process or the result methods. process flips a
 * coin for the outcome: success adds a positive modifier and failure a negative one of the same
 * size, and a result email goes to the politician's party if they have one. The texts come from
 * the enum, and the result body is formatted with the politician's name.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.emails.DecisionResultEmail;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.gamemodel.modifiers.ModifierEnum;

import java.io.Serializable;
import java.util.Random;

public class PoliticianDecision extends Decision implements Serializable {
	private static final long serialVersionUID = 1L;
	private PoliticianDecisionEnum type;
	private Politician politician;
	private boolean success;

	public PoliticianDecision(Random r) {
		super(r);
		type = PoliticianDecisionEnum.values()[r.nextInt(PoliticianDecisionEnum
				.values().length)];
	}

	@Override
	public String getSubject() {
		return type.getSubject();
	}

	@Override
	public String getBody() {
		return type.getBody();
	}
	
	@Override
	public String getResultSubject() {
		return success ? type.getSuccessSubject() : type.getFailSubject();
	}

	@Override
	public String getResultBody() {
		// Each result body carries one %s placeholder, which is filled with the politician's name.
		return String.format(success ? type.getSuccessBody() : type
				.getFailBody(),
				politician.getName());
	}

	@Override
	public void process() {
		super.process();
		// Uses a fresh unseeded Random, not the one passed to the constructor, so the outcome does
		// not follow from that Random.
		Random r = new Random();
		success = r.nextInt(2) == 0;
		// The magnitude is 2 to 4, and the failure modifier takes its negative.
		int magnitude = 2 + r.nextInt(3);
		if (success) {
			getPolitician().addModifier(
					new Modifier(ModifierEnum.TV_SUCCESS, magnitude, 20));
		} else {
			getPolitician().addModifier(
					new Modifier(ModifierEnum.TV_FAILURE, -magnitude, 20));
		}
		// Without a party no email is sent, but the modifier has already been applied.
		if (getPolitician().getParty() != null) {
			getPolitician().getParty().addEmail(
					new DecisionResultEmail(this, getPolitician().getParty()
							.getNation().getGameModel().getTurn()));
		}
	}

	public Politician getPolitician() {
		return politician;
	}

	public void setPolitician(Politician politician) {
		this.politician = politician;
	}

	/**
	 * An enum to represent possible decisions involving a politician within
	 * the model. Also houses the subject and body strings for the request
	 * and for each outcome
	 * 
	 */
	public static enum PoliticianDecisionEnum implements Serializable {
		/**
		 * Each constant supplies six strings in constructor order: request subject and body,
		 * success subject and body, then failure subject and body. Each result body must keep its
		 * single %s.
		 */
		BACON(
				"The Bacon Sandwhich Challenge",
				"Hi its Bob from the Daily Fail.\n\nWe're organising a photoshoot opportunity at a high street bakery.  I trust you wouldn't want to miss it - everyones going to be there (with a camera).  Forget policies, THIS could make or break your campaign for one lucky candidate",
				"He almost looked human?",
				"%s did a great look of looking almost human like tucking into that bacon sandwich.  It seems hes managed to trick everyone into thinking he's one of them!  Great news for you.\nBob.",
				"Crumbs Everywhere",
				"Disaster! %s ate that Bacon sandwich like a bull in a china shop.  Thanks though, we managed to get some great photos and it's all over the front pages tomorrow!  It might take a while to get over this.\nBob.");

		private String subject;
		private String body;
		private String successSubject;
		private String successBody;
		private String failSubject;
		private String failBody;

		/**
		 * The private constructor, just setting the subjects and bodies.
		 */
		private PoliticianDecisionEnum(String subject, String body,
				String successSubject, String successBody, String failSubject,
				String failBody) {
			this.subject = subject;
			this.body = body;
			this.successSubject = successSubject;
			this.successBody = successBody;
			this.failSubject = failSubject;
			this.failBody = failBody;
		}

		/**
		 * @return The subject
		 */
		public String getSubject() {
			return subject;
		}

		public String getBody() {
			return body;
		}

		public String getSuccessBody() {
			return successBody;
		}

		public String getSuccessSubject() {
			return successSubject;
		}

		public String getFailBody() {
			return failBody;
		}

		public String getFailSubject() {
			return failSubject;
		}
	}
}
