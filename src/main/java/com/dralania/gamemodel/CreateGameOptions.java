/*
 * Collects the choices for starting a game: flavour, start position, user party and two flags,
 * plus a seed drawn once from 0 to 999. The start position is fetched from the flavour with that
 * seed at construction, and both flags stay false until set.
 */
package com.dralania.gamemodel;

import com.dralania.flavour.GameFlavour;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.gamemodel.gamestartposition.GameStartPosition;

import java.io.Serializable;
import java.util.Random;

public class CreateGameOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	private GameStartPosition gameStartPosition;
	private boolean useExistingPoliticians;
	/**
	 * When false, County ignores the supplied demographics and draws its bases at random.
	 */
	private boolean voterDemographicsRealistic;
	private Party party;
	private GameFlavour gameFlavour;
	private int seed;
	
	public CreateGameOptions(GameFlavour gameFlavour) {
		super();
		this.gameFlavour = gameFlavour;
		seed = new Random().nextInt(1000);
		setGameStartPosition(this.gameFlavour.getStartPosition(seed));
	}

	public GameStartPosition getGameStartPosition() {
		return gameStartPosition;
	}

	public void setGameStartPosition(GameStartPosition gameStartPosition) {
		this.gameStartPosition = gameStartPosition;
	}

	public void setUserParty(Party party) {
		this.party = party;
	}

	public Party getUserParty(){
		return this.party;
	}

	public void setVoterDemographicsRealistic(boolean voterDemographicsRealistic) {
		this.voterDemographicsRealistic = voterDemographicsRealistic;
	}

	public void setUseExistingPoliticians(boolean useExistingPoliticians) {
		this.useExistingPoliticians = useExistingPoliticians;
	}
	
	public boolean isUsingVoterDemographicsRealistic(){
		return voterDemographicsRealistic;
	}

	public boolean isUsingExistingPoliticians(){
		return useExistingPoliticians;
	}

	public int getSeed(){
		return seed;
	}
	
	public GameFlavour getGameFlavour() {
		// Returns a new UKGameFlavour on each call when no flavour is held; the constructor still
		// took the start position from the field itself.
		return this.gameFlavour != null ? this.gameFlavour : new UKGameFlavour();
	}
}
