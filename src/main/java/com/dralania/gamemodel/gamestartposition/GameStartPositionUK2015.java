/*
 * Concrete start position for a nation with four parties, nineteen counties and eleven policies,
 * holding elections every ten turns. Party ids begin at the counter given to the constructor and
 * county ids at the counter given to getCounties, and each list is built in the fixed order shown.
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

public class GameStartPositionUK2015 extends GameStartPosition {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Passes the counter up; the base constructor then calls loadParties with it, giving the
	 * parties ids idCounter through idCounter+3.
	 */
	public GameStartPositionUK2015(int idCounter) {
		super(idCounter);
	}
	
	@Override
	public int getStartYear() {
		return 2015;
	}

	@Override
	public String getNationName() {
		return "United Kingdom";
	}
	
	@Override
	protected void loadParties(int id) {
		List<Party> parties = new ArrayList<Party>();
		// Each Party gets a consecutive id, an ordinal from 1 to 4, a name, a short code, a colour
		// whose red, green and blue components lie between 0 and 1, and three integer values.
		parties.add(new Party(id++, 1, "Conservers", "Con", new Color(0.0f, 0.5882353f, 0.85882354f), 13, 13, 11));
		parties.add(new Party(id++, 2, "Labourers", "Lab", new Color(0.89411765f, 0.0f, 0.23137255f), 7, 7, 8));
		parties.add(new Party(id++, 3, "Scots", "Sco", new Color(0.99607843f, 0.95686275f, 0.54509807f), 10, 7, 10));
		parties.add(new Party(id++, 4, "Liberals", "Lib", new Color(1.0f, 0.7137255f, 0.007843138f), 7, 6, 10));
		// Assigns the inherited field; getParties returns this same list object, so changes made
		// through it persist on the start position.
		this.parties = parties;
	}

	@Override
	public List<Party> getParties() {
		return parties;
	}
	
	@Override
	public List<County> getCounties(Nation nation, CreateGameOptions createOptions, int idCounter) {
		ArrayList<County> counties = new ArrayList<County>();
		// Each county takes the creation options, a consecutive id, a short code that is unique
		// within this list, a full name and three integers.
		counties.add(new County(createOptions, idCounter++, "SE", "South East", 12, 12, 12));
		counties.add(new County(createOptions, idCounter++, "NN", "Northern Ireland North", 12, 8, 8));
		counties.add(new County(createOptions, idCounter++, "NS", "Northern Ireland South", 14, 7, 7));
		counties.add(new County(createOptions, idCounter++, "SC", "South Central", 7, 6, 11));
		counties.add(new County(createOptions, idCounter++, "SW", "South West", 13, 10, 10));
		counties.add(new County(createOptions, idCounter++, "ME", "Midlands East", 8, 11, 7));
		counties.add(new County(createOptions, idCounter++, "MW", "Midlands West", 13, 11, 7));
		counties.add(new County(createOptions, idCounter++, "WN", "Wales North", 13, 8, 7));
		counties.add(new County(createOptions, idCounter++, "WS", "Wales South", 13, 8, 7));
		counties.add(new County(createOptions, idCounter++, "MC", "Midlands Central", 10, 10, 8));
		counties.add(new County(createOptions, idCounter++, "NE", "North East", 8, 8, 8));
		counties.add(new County(createOptions, idCounter++, "NW", "North West", 7, 8, 8));
		counties.add(new County(createOptions, idCounter++, "NC", "North Central", 9, 9, 9));
		counties.add(new County(createOptions, idCounter++, "SS", "Scotland South", 10, 7, 7));
		counties.add(new County(createOptions, idCounter++, "SN", "Scotland Highlands", 14, 10, 8));
		counties.add(new County(createOptions, idCounter++, "STC", "Scotland Central", 10, 7, 7));
		counties.add(new County(createOptions, idCounter++, "LE", "London East", 8, 10, 12));
		counties.add(new County(createOptions, idCounter++, "LW", "London West", 14, 12, 14));
		counties.add(new County(createOptions, idCounter++, "LC", "London Central", 11, 18, 18));
		return counties;
	}
	
	@Override
	public ArrayList<Policy> getPolicies() {
		ArrayList<Policy> policies = new ArrayList<Policy>();
		policies.add(new Policy(PolicyEnum.EDUCATION, 10));
		policies.add(new Policy(PolicyEnum.MILITARY, 12));
		policies.add(new Policy(PolicyEnum.INCOME_TAX, 8));
		policies.add(new Policy(PolicyEnum.STATE_POLICE, 12));
		policies.add(new Policy(PolicyEnum.DRUG_CONTROL, 14));
		policies.add(new Policy(PolicyEnum.IMMIGRATION, 13));
		policies.add(new Policy(PolicyEnum.STATE_HEALTH, 16));
		policies.add(new Policy(PolicyEnum.WORLD_TRADE, 10));
		policies.add(new Policy(PolicyEnum.TRANSPORT, 15));
		policies.add(new Policy(PolicyEnum.FOREIGN_AID, 8));
		policies.add(new Policy(PolicyEnum.UNIONS, 14));
		return policies;
	}

	@Override
	public int getTurnsPerElection() {
		return 10;
	}

}
