/*
 * Defines the starting setup of a game: a subclass supplies the parties, counties, policies,
 * nation name, start year and election length, while the shared code builds the conditional
 * modifiers and a batch of politicians. Parties are loaded once, during construction, and kept in
 * the protected list, whereas counties, policies, modifiers and politicians are built afresh on
 * every call. Counties and politicians take an id counter by value and number their items
 * consecutively from it, so the caller has to advance its own counter by the number of items
 * returned. Modifiers look policies up on the nation, so the nation's policies are needed before
 * they are built.
 */
package com.dralania.gamemodel.gamestartposition;

import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.ConditionalModifierEnum;
import com.dralania.gamemodel.ConditionalModifierPolicyInfluence;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyEnum;
import com.dralania.gamemodel.Politician;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class GameStartPosition implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled by loadParties while the base constructor runs; subclasses return this list from
	 * getParties.
	 */
	protected List<Party> parties;
	
	/**
	 * loadParties runs inside the base constructor, before any subclass field initializer or
	 * constructor body, so overrides can rely only on the id argument and must not depend on
	 * subclass fields.
	 */
	public GameStartPosition(int idCounter) {
		loadParties(idCounter);
	}
	
	public abstract int getStartYear();
	
	public abstract String getNationName();
	
	/**
	 * Implementations assign the parties field, handing out party ids upward from the given id.
	 */
	protected abstract void loadParties(int id);
	
	public abstract List<Party> getParties();
	
	public abstract List<Policy> getPolicies();
	
	public abstract int getTurnsPerElection();
	
	/**
	 * Integer division rounds down: 10 turns per election gives 5, 8 gives 4, and an odd value
	 * such as 9 would give 4.
	 */
	public int getPickLeaderTurnLimit() {
		return getTurnsPerElection()/2;
	}
	
	/**
	 * Builds seven new modifiers in a fixed order: recession, boom, war, disease, isolationism,
	 * rising debt, union strikes. Each gets a list of policy influences with signed integer
	 * weights, an integer third constructor argument, attribute shifts, and one description for
	 * the active state and one for the inactive state. Eight distinct policies are looked up on
	 * the nation, and both subclass policy lists contain all eight.
	 */
	public List<ConditionalModifier> getConditionalModifiers(Nation nation) {
		List<ConditionalModifier> modifiers = new ArrayList<ConditionalModifier>();
		
		ArrayList<ConditionalModifierPolicyInfluence> recessionInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		recessionInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.MILITARY), 2));
		recessionInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_HEALTH), 1));
		recessionInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_POLICE), 1));
		recessionInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.WORLD_TRADE), -1));
		// The integer third argument differs per modifier; in list order it is 50, 50, 35, 20, 30,
		// 20 and 25.
		ConditionalModifier recession = new ConditionalModifier(ConditionalModifierEnum.RECESSION, recessionInfluences, 50);
		recession.addAttributeModifier(AttributeEnum.CONSERVATIVE, 1);
		recession.addAttributeModifier(AttributeEnum.WEALTHY, -1);
		recession.setActiveDescription("Recession is likely to create more poor people in the country and turn them more conservative as their frustrations boil over.");
		recession.setNotActiveDescription("No Recession means people wealth will be at higher levels in the country and back towards more liberal tendencies.");
		modifiers.add(recession);
		
		// Boom uses the same four policies as recession with every weight negated, and it shifts
		// the conservative and wealthy attributes by one in the opposite direction to recession.
		ArrayList<ConditionalModifierPolicyInfluence> boomInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		boomInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.MILITARY), -2));
		boomInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_HEALTH), -1));
		boomInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_POLICE), -1));
		boomInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.WORLD_TRADE), 1));
		ConditionalModifier boom = new ConditionalModifier(ConditionalModifierEnum.BOOM, boomInfluences, 50);
		boom.addAttributeModifier(AttributeEnum.CONSERVATIVE, -1);
		boom.addAttributeModifier(AttributeEnum.WEALTHY, 1);
		boom.setActiveDescription("A booming economy is likely to create wealthy people, and a wealthy environment is likely to create more educated and liberal population.");
		boom.setNotActiveDescription("The end of a booming economy is likely to create less wealthy people, and more conservative mindsets.");
		modifiers.add(boom);
		
		// War shares military and state police with recession at the same positive weights, but
		// adds a capitalist shift and doubles the conservative shift to 2.
		ArrayList<ConditionalModifierPolicyInfluence> warInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		warInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.MILITARY), 2));
		warInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_POLICE), 1));
		ConditionalModifier war = new ConditionalModifier(ConditionalModifierEnum.WAR, warInfluences, 35);
		war.addAttributeModifier(AttributeEnum.CONSERVATIVE, 2);
		war.addAttributeModifier(AttributeEnum.CAPITALIST, 1);
		war.addAttributeModifier(AttributeEnum.WEALTHY, -1);
		war.setActiveDescription("War will give a nation a strong nationalistic conservative effect and also increase capitalism.  Given the cost of war, more people will also move into poverty.");
		war.setNotActiveDescription("No war will give a more liberal and socialist outlook to the population and increase wealth amongst the population.");
		modifiers.add(war);
		
		// Disease is the only modifier weighted by education, and like union strikes it changes
		// just one attribute.
		ArrayList<ConditionalModifierPolicyInfluence> diseaseInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		diseaseInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.EDUCATION), -1));
		diseaseInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.STATE_HEALTH), -2));
		ConditionalModifier disease = new ConditionalModifier(ConditionalModifierEnum.DISEASE, diseaseInfluences, 20);
		disease.addAttributeModifier(AttributeEnum.WEALTHY, -1);
		disease.setActiveDescription("Disease outbreaks will simply create more poor people, as they struggle to find work and the government struggles to pay its bills.");
		disease.setNotActiveDescription("No Disease will simply create more wealth.");
		modifiers.add(disease);
		
		// Isolationism is the only modifier influenced by the immigration policy.
		ArrayList<ConditionalModifierPolicyInfluence> isolationismInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		isolationismInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.MILITARY), 1));
		isolationismInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.IMMIGRATION), -1));
		isolationismInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.WORLD_TRADE), -1));
		ConditionalModifier isolationism = new ConditionalModifier(ConditionalModifierEnum.ISOLATIONISM, isolationismInfluences, 30);
		isolationism.addAttributeModifier(AttributeEnum.CONSERVATIVE, 2);
		isolationism.addAttributeModifier(AttributeEnum.WEALTHY, -1);
		isolationism.setActiveDescription("Isolationism will create very strong nationalist conservative sentiment among voters.  It will also reduce the wealth of voters.");
		isolationism.setNotActiveDescription("The end of isolationism will create very strong liberal sentiment among voters.  It will also increase the average wealth among voters.");
		modifiers.add(isolationism);
		
		// Rising debt is the only modifier that lowers the capitalist attribute.
		ArrayList<ConditionalModifierPolicyInfluence> debtInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		debtInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.MILITARY), 1));
		debtInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.WORLD_TRADE), -1));
		ConditionalModifier risingDebt = new ConditionalModifier(ConditionalModifierEnum.RISING_DEBT, debtInfluences, 20);
		risingDebt.addAttributeModifier(AttributeEnum.CAPITALIST, -1);
		risingDebt.addAttributeModifier(AttributeEnum.WEALTHY, -1);
		risingDebt.setActiveDescription("Rising debt in a country will increase the poor number of people in a country and increase socialist sentiment.");
		risingDebt.setNotActiveDescription("The end of rising debt in a country will increase the rich number of people in a country and increase capitalist sentiment as people are encourage to do business.");
		modifiers.add(risingDebt);
		
		// Union strikes is the only modifier built from the transport and unions policies, each
		// weighted +1.
		ArrayList<ConditionalModifierPolicyInfluence> strikeInfluences = new ArrayList<ConditionalModifierPolicyInfluence>();
		strikeInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.TRANSPORT), 1));
		strikeInfluences.add(new ConditionalModifierPolicyInfluence(nation.getPolicy(PolicyEnum.UNIONS), 1));
		ConditionalModifier unionStrikes = new ConditionalModifier(ConditionalModifierEnum.UNION_STRIKES, strikeInfluences, 25);
		unionStrikes.addAttributeModifier(AttributeEnum.CAPITALIST, 1);
		unionStrikes.setActiveDescription("Union strikes will anger the population who rely on public services and increase capitalist sentiment as a solution.");
		unionStrikes.setNotActiveDescription("No more union strikes will make the population content with the public sector, increasing socialist sentiment.");
		modifiers.add(unionStrikes);
		
		return modifiers;
	}
	
	/**
	 * Implementations number counties upward from idCounter; since the counter is passed by value,
	 * the caller must track how many ids were used.
	 */
	public abstract List<County> getCounties(Nation nation, CreateGameOptions createOptions, int idCounter);
	
	/**
	 * Creates twenty politicians per county already on the nation, so the counties have to be set
	 * first, and each politician takes the game model's current turn. With 19 counties this gives
	 * 380 politicians with ids idCounter through idCounter+379. Because idCounter is a local copy,
	 * the caller's counter does not move and should be advanced by the size of the returned list.
	 */
	public List<Politician> getPoliticians(Nation nation, int idCounter) {
		List<Politician> politicians = new ArrayList<Politician>();
		// An empty county list makes the bound zero, so the method returns an empty list.
		for (int i = 0; i < nation.getCounties().size()*20; i++) {
			// each politician's generator is seeded with its id
			Politician newPolitician = new Politician(nation.getGameModel().getTurn(), new Random(idCounter), idCounter);
			politicians.add(newPolitician);
			// Incrementing only after construction keeps each politician's seed and id equal.
			idCounter++;
		}
		return politicians;
	}

}
