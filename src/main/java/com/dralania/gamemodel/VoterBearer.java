/*
 * Gives a name, text summaries of modifiers and attributes, the voter list and the forecast
 * history per seat type. SeatState.refresh reads the voters, name and summaries through a holder
 * of this type.
 */
package com.dralania.gamemodel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Represents any entity which can contain voters.
 */
public interface VoterBearer<T extends ColoredAttributeBearer> {

    public String getName();
    public String modifiersToString();
    public String attributesToString(Nation nation);
    public List<Voter> getVoters();
    List<LinkedHashMap<ForecastPoint, Integer>> getForecastVotes(SeatType seatType);

}
