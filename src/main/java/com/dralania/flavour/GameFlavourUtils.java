/*
 * Builds a display label for a politician. It checks roles in a fixed order and uses the first
 * that matches: nation leader, party leader, seated at a county, then holding an assignable seat.
 * A politician with none of these gets the bare name. The flavour of the nation's game options
 * supplies each title and says whether it goes before or after the name.
 */
package com.dralania.flavour;

import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;

public class GameFlavourUtils {

    public static String getPoliticianNameAndRole(Nation nation, Politician p) {

        GameFlavour flavour = nation.getCreateGameOptions().getGameFlavour();

        boolean leader = p.equals(nation.getLeader());
        // Both flags can be true. Because the leader branch is tested first, a nation leader who
        // also leads a party is labelled only as leader.
        boolean isPartyLeader = p.equals(p.getParty().getLeader());

        if (leader) {
            if (flavour.getLeaderRoleBeforeName())
                return flavour.getLeaderRoleName() + " " + p.getName();
            else
                return p.getName() + " " + flavour.getLeaderRoleName();
        } else if (isPartyLeader) {
            // Party-leader titles follow the leader flag, not a flag of their own. For example,
            // with the US flavour the label is "Presidential Candidate Smith".
            if (flavour.getLeaderRoleBeforeName())
                return flavour.getLeaderCandidateRoleName() + " " + p.getName();
            else
                return p.getName() + " " + flavour.getLeaderCandidateRoleName();
        } else if (p.isSeatedAtCounty(nation)) {
            if (flavour.getElectedRoleBeforeName())
                return flavour.getElectedRoleName() + " " + p.getName();
            else
                return p.getName() + " " + flavour.getElectedRoleName();
        } else if (p.getSeatStateHolder(nation).getSeatState(SeatType.ASSIGNABLE).getPoliticians().values().contains(p)) {
            // Candidate titles follow the elected-role flag. For example, with the UK flavour the
            // label is "Candidate Smith".
            if (flavour.getElectedRoleBeforeName())
                return flavour.getCandidateRoleName() + " " + p.getName();
            else
                return p.getName() + " " + flavour.getCandidateRoleName();
        } else {
            return p.getName();
        }
    }
}
