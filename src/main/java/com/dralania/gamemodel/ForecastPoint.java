/*
 * Pairs an attribute bearer and a party with a coin count, the key type used in forecast vote
 * maps.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public class ForecastPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	private ColoredAttributeBearer bearer;
	private Party party;
	private int coins;

	public ForecastPoint(ColoredAttributeBearer bearer, Party party, int coins) {
		super();
		this.bearer = bearer;
		this.party = party;
		this.coins = coins;
	}

	public ForecastPoint(ColoredAttributeBearer bearer, Party party) {
		// Without a coin count, coins default to zero.
		this(bearer, party, 0);
	}

	public ColoredAttributeBearer getBearer(){
		return bearer;
	}

	public Party getParty(){
		return party;
	}

	public int getCoins(){
		return coins;
	}

	

}
