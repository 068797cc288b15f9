/*
 * UK settings for the game. The leader is titled "Prime Minister", seated members "MP", and the
 * house "Parliament", with titles before names. A party holds at most 19 politicians. There is no
 * president, and the leader is picked by hand. Each call to getStartPosition builds a new
 * GameStartPositionUK2015 from the seed.
 */
package com.dralania.flavour;

import com.dralania.gamemodel.gamestartposition.GameStartPosition;
import com.dralania.gamemodel.gamestartposition.GameStartPositionUK2015;

public class UKGameFlavour implements GameFlavour {

    /**
     * Java serialization checks this value. Changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6011434648141210139L;

    @Override
    public boolean getLeaderRoleBeforeName() {
        return true;
    }

    @Override
    public String getLeaderRoleName() {
        return "Prime Minister";
    }

    @Override
    public String getLeaderCandidateRoleName() {
        return "Party leader";
    }

    @Override
    public String getLeaderCandidateRoleShortName() {
        return "Leader";
    }

    @Override
    public int getMaxPartyPoliticans() {
        return 19;
    }

    @Override
    public GameStartPosition getStartPosition(int seed) {
        return new GameStartPositionUK2015(seed);
    }

    @Override
    public boolean hasPresident() {
        return false;
    }

    @Override
    public boolean manuallyPickLeader() {
        // The US flavour returns false here, so the two flavours differ on how the leader is
        // chosen.
        return true;
    }

    @Override
    public boolean getElectedRoleBeforeName() {
        return true;
    }

    @Override
    public String getElectedRoleName() {
        return "MP";
    }

    @Override
    public String getCandidateRoleName() {
        return "Candidate";
    }

    @Override
    public String getElectedHouseName() {
        return "Parliament";
    }
}
