/*
 * Builds the in-game emails a party receives and adds them to that party's inbox. Vote results are
 * turned into a single summary email. Per-turn checks each add an independent email depending on
 * the turn number, rank and hiring state. Election emails compare current assigned seats with the
 * count from the previous election.
 */
package com.dralania.util;

import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.emails.Email;
import com.dralania.gamemodel.emails.NoPoliticiansEmail;
import com.dralania.gamemodel.emails.RatingEmail;
import com.dralania.gamemodel.emails.SeatCoinsEmail;

import java.util.ArrayList;
import java.util.Map.Entry;

public class EmailUtils {

    /**
     * Folds all votes into one email; with an empty list the body is empty and the title reads "0
     * out of 0 votes passed".
     */
    public static void processVoteEmails(GameModel gameModel, Party party, ArrayList<PolicyVote> votes) {
        String houseName = gameModel.getNation().getCreateGameOptions().getGameFlavour().getElectedHouseName();
        String body = "";
        int passed = 0;
        for (PolicyVote vote : votes) {
            boolean hasPassed = vote.isPassed();
            // A proposal equal to the current value counts as not increased and is reported as
            // "Lowering".
            boolean increased = (vote.getProposedValue() > vote.getCurrentValue());
            if (hasPassed) {
                passed ++;
            }
            body += ((increased) ? "Raising" : "Lowering") + " " + vote.getPolicy().getType().getName() + " from " + vote.getCurrentValue() + " to " + vote.getProposedValue() + " " + ((hasPassed) ? "passed" : "failed") + " a vote in " + houseName +".  For: " + vote.getResults().getYes() + " Against: " + vote.getResults().getNo() + "\n";
        }
        // Example: three votes with two passed gives "2 out of 3 votes passed".
        String title = passed + " out of " + votes.size() + " votes passed";
        // The turn is read through the party's nation, not through the gameModel parameter.
        party.addEmail(new Email(title, body, party.getNation().getGameModel().getTurn()));
    }

    /**
     * The checks below are independent, so one call can add several emails in this order.
     */
    public static void processTurnEmails(CreateGameOptions createGameOptions, Nation nation, GameModel gameModel, Party party) {

        //Send an intro email
        if (gameModel.getTurn() == 0) {
            String title = "Welcome to the " + party.getName() + " party!";
                    String body = "Make sure to check your emails from the latest news" +
                    "\n\nTake a look at the demographics of your nation and decide what kind of Politicians you want to hire.";
            party.addEmail(new Email(title, body, gameModel.getTurn()));
        }

        //Send an email on election day informing the player of their current slot limit and what it can be changed to
        int electionInterval = nation.getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
        // Turn 0 is also an election turn, so a new game gets both the welcome and the slot-limit
        // email. A turnsPerElection of 0 would throw ArithmeticException here.
        if (gameModel.getTurn()%electionInterval == 0) {
            // Zero-based position in the nation's party list, so 0 is the first party.
            int rank = nation.getParties().indexOf(party);
            int slotLimit = PartyUtils.getSlotsLimit(createGameOptions.getGameFlavour(), rank);
            // The title shows party.getSlots(), while the body quotes slotLimit from the rank.
            String title = party.getSlots() + " Politicians Limit";
            String body = "Make sure to check your emails from the latest news from the " + nation.getName() + ".";
            // Ranks 0 and 1 share the flavour's maximum in getSlotsLimit, so there is no higher
            // limit to advertise.
            if (rank <= 1) {
                body = "You are one of the biggest Parties in the country and have reached the maximum legal limit of " + slotLimit + " Politicians.";
                body += "\n\nBeing at the top can be difficult to hang on to, watch your rivals.";
            } else {
                int nextLimit = PartyUtils.getSlotsLimit(createGameOptions.getGameFlavour(), rank - 1);
                // The zero-based rank is shown one-based. Example: rank 3 reads "4th biggest ... 5
                // Politicians. Become the 3rd ... 10 Politicians".
                body = "As the " + (rank + 1) + NameUtils.getNumberSuffix(rank + 1) + " biggest party you cannot hire more than " + slotLimit + " Politicians.  Become the " + rank + NameUtils.getNumberSuffix(rank) + " biggest party and your new limit will be " + nextLimit + " Politicians.";
                body += "\n\nYou will need to win more seats next election to climb the political ladder.";
            }
            party.addEmail(new Email(title, body, gameModel.getTurn()));
        }

        //Send an email when player has no Politicians
        if (party.getPoliticians().size() == 0) {
            String title = "Hire a Politician!";
            String body = "How can one win elections with no Politicians?  Choose your first Politician wisely, voters will get their first impression of your party from the attributes of the Politician you hire." +
                    "\n\nClick below to get started.";
            party.addEmail(new NoPoliticiansEmail(title, body, gameModel.getTurn()));
        }

        //Send an email when player has Politicians but hasn't Contested any seats
        if (!party.getPoliticians().isEmpty() && party.getCandidates(nation).isEmpty()) {
            String title = "Contest a Seat with your Politicians";
            String body;
            body = "Great!  We have some Politicians now.  Now we need to Contest a Seat in the " + gameModel.getNation().getCreateGameOptions().getGameFlavour().getElectedHouseName() + ".  I've laid out some reccomendations below.\n\n";
            for (Politician politician : party.getPoliticians()) {
                // Only politicians not yet holding a seat state get a recommendation.
                if (politician.getSeatStateHolder(nation) == null) {
                    SeatStateHolder bestSeatStateHolder = PartyUtils.findBestSeatForPolitician(politician, gameModel);
                    body += "Assign " + politician.getName() + " -> " + bestSeatStateHolder.getName() + "\n"; 
                }
            }
            party.addEmail(new Email(title, body, gameModel.getTurn()));
        }
        //Send email highlighting a seat where players are spending lots of coins
        if (gameModel.getTurn()%3 == 1) {
            // MIN_VALUE lets the first seat win even when no coins were spent. Later seats replace
            // it only with a strictly higher total, so ties keep the earlier seat.
            int coinsSpentHighest = Integer.MIN_VALUE;
            SeatStateHolder highestSpent = null;
            for (SeatStateHolder seatStateHolder : gameModel.getNation().getAllAssignableSeatStateHolders()) {
                int coinsSpent = 0;
                for (Entry<Party, Politician> entry : seatStateHolder.getSeatState(SeatType.ASSIGNABLE).getPoliticians().entrySet()) {
                    coinsSpent += entry.getValue().getCoins(seatStateHolder);
                }
                if (coinsSpent > coinsSpentHighest) {
                    coinsSpentHighest = coinsSpent;
                    highestSpent = seatStateHolder;
                }
            }
            String title = highestSpent.getName() + " race hots up!";
            String body = "So far this election we've seen " + coinsSpentHighest + " Coins spent on campaigning in " + highestSpent.getName() + "."
                    + "\n\nYou can increase your vote share in a Seat by spending the Coins you earn.  Although you won't see the effect on your vote share until the next turn.";
            party.addEmail(new SeatCoinsEmail(title, body, gameModel.getTurn(), highestSpent));
        }
    }

    /**
     * The election number is the turn divided by turns per election, so election 0 (the opening
     * turns) gets no results email.
     */
    public static void sendElectionEmail(Nation nation, GameModel model) {
        int electionNumber = MathUtils.getElectionNumber(nation, model);
        if (electionNumber > 0) {
            //Send a general election email with everybody's seat changes
            Party userParty = model.getUserParty();
            int userParliamentSeats = userParty.getAssignedSeats(model.getNation());
            // Seat count recorded for the previous election, looked up by its index.
            int previousParliamentSeats = userParty.getAssignedSeats(electionNumber - 1);
            boolean seatsStayedTheSame = userParliamentSeats == previousParliamentSeats;
            boolean gainedSeats = userParliamentSeats > previousParliamentSeats;


            // Example: 12 seats now and 9 before gives "<name> party gain 3 seats".
            String title =  userParty.getName() + " party" + (seatsStayedTheSame ? " remain at " + userParliamentSeats : (gainedSeats ? " gain " + (userParliamentSeats - previousParliamentSeats)  : " lose " + (previousParliamentSeats - userParliamentSeats))) + " seats";
            // Results are labelled with the previous turn's season and year.
            String body = "Election results for " + NameUtils.getTurnName(model, model.getTurn() - 1) + "\n\n";
            for (Party party : model.getNation().getParties()) {
                int seats = party.getAssignedSeats(model.getNation());
                int previousSeats = party.getAssignedSeats(electionNumber - 1);
                boolean seatsStayedTheSamePlurality = seats == previousSeats;
                boolean gainedSeatsPlurality = seats > previousSeats;
                // Unchanged counts print "(-)", losses "-" plus the size, gains "+". For example,
                // 7 to 5 prints "(-2)" and 7 to 8 prints "(+1)".
                body += party.getName()  +  " - " + party.getAssignedSeats(model.getNation()) + " Seats (" + ((seatsStayedTheSamePlurality) ? "-" : (gainedSeatsPlurality ? "+" : "-") + Math.abs((seats - previousSeats))) + ")\n";
            }
            model.getUserParty().addEmail(new Email(title, body, model.getTurn()));
        }

        // Runs on odd election numbers (1, 3, 5), independently of the results block above.
        if (electionNumber%2 == 1) {
            String title = "Would you mind rating my game?";
            String body = "It looks like you are enjoying my game Big Politics Inc.\n\nWould you like to leave a review on the Google Play Store?"
                    + "\n\nLeaving me a good review is the best way to encourage me to continue to spend my spare time developing this game!";
            model.getUserParty().addEmail(new RatingEmail(title, body, model.getTurn()));
        }

    }

}
