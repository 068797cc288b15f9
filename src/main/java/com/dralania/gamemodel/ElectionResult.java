/*
 * Captures each party's name and assigned seat count for a nation at construction, so later seat
 * changes don't alter the stored result.
 */
package com.dralania.gamemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElectionResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<ElectionResultParty> electionResultParties;
		
	public ElectionResult(Nation nation, List<Party> parties){
		this.electionResultParties = new ArrayList<>();
		for(Party party : parties){
			this.electionResultParties.add(new ElectionResultParty(party.getName(), party.getAssignedSeats(nation)));
		}
	}
	
	private class ElectionResultParty implements Serializable {
		private static final long serialVersionUID = 1L;
		private final String partyName;
		private final int seats;
		
		public ElectionResultParty(String name, int seats) {
			super();
			this.partyName = name;
			this.seats = seats;
		}

		public String getPartyName() {return partyName;}
		public int getSeats() {return seats;}
		
		@Override
		public String toString(){
			return partyName + " - " + seats;
		}		
	}

	@Override
	public String toString(){
		// Joins entries with a trailing separator and newline: parties A with 3 and B with 2 give
		// "A - 3, B - 2, " then a newline; no parties give just the newline.
		String s = "";
		for(ElectionResultParty erp : electionResultParties){
			s += erp.toString() + ", ";
		}
		return s+"\n";
	}
}
