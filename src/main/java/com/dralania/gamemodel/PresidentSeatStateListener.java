/*
 * Seat-state listener that makes a politician added to the watched seat their party's leader and
 * clears the leader when they are removed, logging each change to standard output.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

/**
 * Listens to the presidential seat state and keeps the party leader in sync
 * with the candidate
 *
 */
class PresidentSeatStateListener implements SeatStateListener, Serializable{
	private static final long serialVersionUID = 7925390329077105571L;
	private Nation nation;

	PresidentSeatStateListener(Nation nation) {
		this.nation = nation;
	}

	@Override
	public void onPoliticianAdded(Politician seatedPoliticianCounty) {
		// The politician must have a party, since getParty is used without a null check.
		seatedPoliticianCounty.getParty().setLeader(seatedPoliticianCounty);
		System.out.println(seatedPoliticianCounty.getName() + "\t added as pres. candidate");
	}

	@Override
	public void onPoliticianRemoved(Politician seatedPoliticianCounty) {
		// Clears the leader outright, without checking that the removed politician was the one
		// leading.
		seatedPoliticianCounty.getParty().setLeader(null);
		System.out.println(seatedPoliticianCounty.getName() + "\t removed as pres. candidate");
	}

}
