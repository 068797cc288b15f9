/*
 * A named holder of voters and attributes with one SeatState per seat type, advanced once per turn
 * and once per election.
 */
package com.dralania.gamemodel;

public interface SeatStateHolder<T extends ColoredAttributeBearer> extends AttributeBearerI, VoterBearer<T> {

    String uuid();

    boolean canSpendCoinsOn();

    String getName();

    void eachTurn(Nation nation);

    void eachElection(Nation nation);

    SeatState getSeatState(SeatType seatType);

}
