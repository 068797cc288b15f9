/*
 * Defines the settings that vary by nation: role titles and whether they go before the name, a cap
 * on party politicians, switches for a president and for picking the leader by hand, and a factory
 * that builds a start position from a seed.
 */
package com.dralania.flavour;

import com.dralania.gamemodel.gamestartposition.GameStartPosition;

import java.io.Serializable;

public interface GameFlavour extends Serializable {

    /**
     * GameFlavourUtils also uses this flag to place the party-leader title.
     */
    boolean getLeaderRoleBeforeName();
    String getLeaderRoleName();
    String getLeaderCandidateRoleName();
    String getLeaderCandidateRoleShortName();
    int getMaxPartyPoliticans();
    boolean hasPresident();
    boolean manuallyPickLeader();
    boolean getElectedRoleBeforeName();
    String getElectedRoleName();
    String getCandidateRoleName();
    String getElectedHouseName();
    /**
     * Both implementations build a new start position object on every call.
     */
    GameStartPosition getStartPosition(int seed);
}
