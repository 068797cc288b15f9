/*
 * Top-level game state: a turn counter, the nation built from the creation options, save
 * preferences and two one-time flags. Each turn advances the counter before passing the turn to
 * the nation, and afterLoad hands this model to every politician of the nation.
 */
package com.dralania.gamemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class GameModel implements Serializable {
	private static final long serialVersionUID = 0;
	private int mTurn;
	private Nation mNation;
	private int index;
    private boolean coinsSpentOnce = false;
    private boolean policyCreatedOnce = false;
	private SavePreferences savePreferences;
    public ArrayList<County> mCounties;

	/**
	 * Static, so building any model overwrites it for all models; the public constructor always
	 * sets false.
	 */
	public static boolean LIBGDX;


    private GameModel(boolean libgdx, int index, CreateGameOptions createGameOptions){
		LIBGDX = libgdx;
		mTurn = 0;
		this.index = index;
		this.mNation = new Nation(this, createGameOptions);
		savePreferences = new SavePreferences();
	}

	public Party getUserParty(){
		return getNation().getUserParty();
	}


	public void eachTurn(){
		mTurn++;
		// The nation receives itself as the argument, since getNation returns mNation.
		mNation.eachTurn(getNation());
	}

	public int getTurn(){
		return mTurn;
	}

	public GameModel(int index, CreateGameOptions createGameOptions) {
		this(false, index, createGameOptions);
	}

	public Nation getNation() {
		return mNation;
	}
	public int getIndex() {
		return index;
	}

	public SavePreferences getSavePreferences() {
		return savePreferences;
	}

    public boolean isCoinsSpentOnce() {
        return coinsSpentOnce;
    }

    public void setCoinsSpentOnce(boolean coinsSpentOnce) {
        this.coinsSpentOnce = coinsSpentOnce;
    }

    public boolean isPolicyCreatedOnce() {
        return policyCreatedOnce;
    }

    public void setPolicyCreatedOnce(boolean policyCreatedOnce) {
        this.policyCreatedOnce = policyCreatedOnce;
    }

	public void afterLoad() {
		for(Politician p : getNation().getPoliticians()){
			p.afterLoad(this);
		}
	}
}
