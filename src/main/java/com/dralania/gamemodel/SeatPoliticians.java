/*
 * Pairs a politician with a party. SeatState fills the party from politician.getParty() at the
 * moment the seat is taken and keeps one entry per holder.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public class SeatPoliticians implements Serializable {

    private static final long serialVersionUID = 1L;

    private Politician politician;
    private Party party;

    public SeatPoliticians(Politician politician, Party party) {
        this.politician = politician;
        this.party = party;
    }

    public Politician getPolitician() {
        return politician;
    }

    public Party getParty() {
        return party;
    }

}
