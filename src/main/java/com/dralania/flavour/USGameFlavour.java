/*
 * US settings for the game. The leader is titled "President", seated members "Senator", and the
 * house "Senate", with titles before names. A party holds at most 20 politicians. There is a
 * president, and the leader is not picked by hand. Each call to getStartPosition builds a new
 * GameStartPositionUS2016 from the seed.
 */
package com.dralania.flavour;

import com.dralania.gamemodel.gamestartposition.GameStartPosition;
import com.dralania.gamemodel.gamestartposition.GameStartPositionUS2016;

public class USGameFlavour implements GameFlavour {

    /**
     * Java serialization checks this value. Changing it stops earlier serialized instances from
     * loading.
     */
    private static final long serialVersionUID = 9153479381071421887L;

    @Override
    public boolean getLeaderRoleBeforeName() {
        return true;
    }

    @Override
    public String getLeaderRoleName() {
        return "President";
    }

    @Override
    public String getLeaderCandidateRoleName() {
        return "Presidential Candidate";
    }

    @Override
    public String getLeaderCandidateRoleShortName() {
        return "Pres. Candidate";
    }

    @Override
    public int getMaxPartyPoliticans() {
        return 20;
    }

    @Override
    public GameStartPosition getStartPosition(int seed) {
        return new GameStartPositionUS2016(seed);
    }

    @Override
    public boolean hasPresident() {
        return true;
    }

    @Override
    public boolean manuallyPickLeader() {
        return false;
    }

    @Override
    public boolean getElectedRoleBeforeName() {
        return true;
    }

    @Override
    public String getElectedRoleName() {
        return "Senator";
    }

    @Override
    public String getCandidateRoleName() {
        // Used for politicians who hold an assignable seat but are not yet seated at a county.
        return "Senate candidate";
    }

    @Override
    public String getElectedHouseName() {
        return "Senate";
    }
}
