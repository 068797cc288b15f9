/*
 * Concrete start position for a nation with four parties, nineteen counties and eleven policies,
 * holding elections every eight turns. Parties are numbered from the constructor's counter during
 * base construction, counties are numbered from the counter given to getCounties, and county and
 * policy lists are rebuilt on each call.
 */
package com.dralania.gamemodel.gamestartposition;

import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyEnum;

import java.util.ArrayList;
import java.util.List;

public class GameStartPositionUS2016 extends GameStartPosition {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Passes the counter up; the base constructor then calls loadParties with it, giving the
	 * parties ids idCounter through idCounter+3.
	 */
	public GameStartPositionUS2016(int idCounter) {
		super(idCounter);
	}
	
	@Override
	public int getStartYear() {
		return 2017;
	}
	
	@Override
	public String getNationName() {
		return "United States";
	}
	
	@Override
	protected void loadParties(int id) {
		List<Party> parties = new ArrayList<Party>();
		// Each Party gets a consecutive id, an ordinal from 1 to 4, a name, a short code, a colour
		// with red, green and blue components between 0 and 1, and three integer values.
		parties.add(new Party(id++, 1, "Republicans", "Rep", new Color(0.7529412f, 0.1882353f, 0.15294118f), 15, 13, 11));
		parties.add(new Party(id++, 2, "Democrats", "Dem", new Color(0.21960784f, 0.3254902f, 0.5019608f), 7, 7, 8));
		parties.add(new Party(id++, 3, "Libertarians", "Lib", new Color(0.99607843f, 0.81960785f, 0.019607844f), 15, 18, 17));
		parties.add(new Party(id++, 4, "Greens", "Grn", new Color(0.0f, 0.6627451f, 0.36078432f), 4, 2, 8));
		// Assigns the inherited field that getParties returns directly, without making a copy.
		this.parties = parties;
	}

	@Override
	public List<Party> getParties() {
		return parties;
	}
	
	@Override
	public List<County> getCounties(Nation nation, CreateGameOptions createOptions, int idCounter) {
		ArrayList<County> counties = new ArrayList<County>();
		// Each county takes the creation options, a consecutive id, a two-letter code that is
		// unique within this list, a name and three integers.
		counties.add(new County(createOptions, idCounter++, "MN", "Minnesota", 11, 5, 12));
		counties.add(new County(createOptions, idCounter++, "MO", "Missouri", 13, 16, 7));
		counties.add(new County(createOptions, idCounter++, "WI", "Wisconsin", 9, 8, 10));
		counties.add(new County(createOptions, idCounter++, "MA", "Massachusetts", 6, 6, 14));
		counties.add(new County(createOptions, idCounter++, "AZ", "Arizona", 12, 14, 8));
		counties.add(new County(createOptions, idCounter++, "IN", "Indiana", 13, 11, 7));
		counties.add(new County(createOptions, idCounter++, "TN", "Tennessee", 15, 15, 7));
		counties.add(new County(createOptions, idCounter++, "VA", "Virginia", 9, 12, 13));
		counties.add(new County(createOptions, idCounter++, "NJ", "New Jersey", 7, 7, 17));
		counties.add(new County(createOptions, idCounter++, "NC", "Carolina", 10, 10, 8));
		counties.add(new County(createOptions, idCounter++, "GA", "Georgia", 11, 15, 8));
		counties.add(new County(createOptions, idCounter++, "MI", "Michigan", 8, 7, 8));
		counties.add(new County(createOptions, idCounter++, "OH", "Ohio", 10, 10, 8));
		counties.add(new County(createOptions, idCounter++, "IL", "Illinois", 8, 10, 12));
		counties.add(new County(createOptions, idCounter++, "PA", "Pennsylvania", 10, 8, 11));
		counties.add(new County(createOptions, idCounter++, "NY", "New York", 5, 6, 16));
		counties.add(new County(createOptions, idCounter++, "FL", "Florida", 10, 15, 6));
		counties.add(new County(createOptions, idCounter++, "TX", "Texas", 12, 16, 13));
		counties.add(new County(createOptions, idCounter++, "CA", "California", 5, 7, 14));
		return counties;
	}

	@Override
	public ArrayList<Policy> getPolicies() {
		ArrayList<Policy> policies = new ArrayList<Policy>();
		policies.add(new Policy(PolicyEnum.EDUCATION, 10));
		policies.add(new Policy(PolicyEnum.MILITARY, 14));
		policies.add(new Policy(PolicyEnum.INCOME_TAX, 7));
		policies.add(new Policy(PolicyEnum.STATE_POLICE, 13));
		policies.add(new Policy(PolicyEnum.DRUG_CONTROL, 13));
		policies.add(new Policy(PolicyEnum.IMMIGRATION, 8));
		policies.add(new Policy(PolicyEnum.STATE_HEALTH, 8));
		policies.add(new Policy(PolicyEnum.WORLD_TRADE, 6));
		policies.add(new Policy(PolicyEnum.TRANSPORT, 12));
		policies.add(new Policy(PolicyEnum.FOREIGN_AID, 8));
		policies.add(new Policy(PolicyEnum.UNIONS, 6));
		return policies;
	}

	@Override
	public int getTurnsPerElection() {
		return 8;
	}

}
