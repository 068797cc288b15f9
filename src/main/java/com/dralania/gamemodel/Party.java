/*
 * Models one political party: its politicians, ideological targets, reputation, power, coins,
 * emails and decisions. eachTurn runs in a fixed order: reputation, averaged attributes, pending
 * decisions, power from seats and presidency, and coins. Then, unless the user controls the
 * party's votes, it spends power proposing policy votes chosen with getDiff. eachElection clears
 * emails, decisions, voted policies, coins and power, recomputes the slot limit and may shift the
 * targets after a poor result. One Random seeded from the party seed drives decisions, new
 * attributes and target shifts, and getNation must be set through setNation before either per-turn
 * or per-election method runs.
 */
package com.dralania.gamemodel;

import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.emails.DecisionEmail;
import com.dralania.gamemodel.emails.Email;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.util.MathUtils;
import com.dralania.util.PartyUtils;
import com.dralania.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Party extends NamedAttributeBearer implements ColoredAttributeBearer
{
    private static final long serialVersionUID = 0;
    private String mShortName;
    private ArrayList<Politician> mPoliticians;
    private ArrayList<PolicyEnum> mPoliciesVotedOn;
    /**
     * Current targets that politicians are matched against; AItoShiftTargets moves them, while the
     * base copies keep the constructor values as the reference for its averaging mode.
     */
    private int conservativeTarget, capitalistTarget, wealthTarget;
    private int baseConservativeTarget, baseCapitalistTarget, baseWealthTarget;
    /**
     * Generated once per instance and independent of the seed, so two parties built from identical
     * arguments still get different uuids.
     */
    private String uuid = UUID.randomUUID().toString();

    public String uuid() {
        return uuid;
    }

    /**
     * Kept as given; refreshSlots uses the party's position in the nation's party list instead of
     * this value.
     */
    private int index;
    private int power;
    private int coins;
    private int lastCoinsAdded;
    /**
     * Starts unbounded, so every slot comparison passes until refreshSlots first runs at an
     * election.
     */
    private int slots = Integer.MAX_VALUE;

    private Politician leader;
    private final List<Email> emails;
    private final List<Decision> decisions;
    private Nation mNation;
    private int seed;
    /**
     * Seeded from seed in the constructor; every draw in this class advances this one sequence, so
     * adding or removing a draw changes all later outcomes.
     */
    private Random random;
    private Color mColor;

    /**
     * Starts at 0 and is replaced by each refreshReputation; the previous value is what threshold
     * crossings are measured against.
     */
    private int reputation;

    public Party(int seed, int index, String name, String shortName, Color color, int consTarget, int capTarget, int wealthTarget)
    {
        super(name);
        this.index = index;
        this.emails = new ArrayList<>();
        this.decisions = new ArrayList<>();
        this.seed = seed;
        this.mColor = color;
        this.mShortName = shortName;
        mPoliticians = new ArrayList<>();

        mPoliciesVotedOn = new ArrayList<>();
        power = 0;
        this.conservativeTarget = consTarget;
        this.capitalistTarget = capTarget;
        this.wealthTarget = wealthTarget;
        this.baseConservativeTarget = consTarget;
        this.baseCapitalistTarget = capTarget;
        this.baseWealthTarget = wealthTarget;

        this.random = new Random(seed);
    }

    public void setLeader(Politician leader)
    {
        this.leader = leader;
    }

    public Politician getLeader()
    {
        return leader;
    }

    public void addEmail(Email email)
    {
        emails.add(email);
        System.out.println("Adding email, Subject: "+email.getSubject()+" Body: "+email.getBody());
    }

    public int getUnreadEmailsSize()
    {
        int size = 0;
        for (Email email : emails) {
            if (!email.isRead())
                size++;
        }
        return size;
    }

    public int getEmailsSize()
    {
        return emails.size();
    }


    /**
     * Drops decisions as well, including any not yet processed, together with all emails.
     */
    public void resetEmails()
    {
        emails.clear();
        decisions.clear();
    }

    public int getConservativeTarget()
    {
        return conservativeTarget;
    }

    public int getCapitalistTarget()
    {
        return capitalistTarget;
    }

    public int getWealthTarget()
    {
        return wealthTarget;
    }

    @Override
    public Color getColor()
    {
        return mColor;
    }

    public String getShortName()
    {
        return mShortName;
    }

    public int getPower()
    {
        return power;
    }

    /**
     * No floor is applied here; eachTurn checks canPartyPowerCreateVote before every deduction.
     */
    public void removePowerPolicyVoteCost()
    {
        power -= Constants.POLICY_VOTE_POWER_COST;
    }

    @Override
    public void eachTurn(Nation nation)
    {
        // Reputation is refreshed first, then attributes, then pending decisions, before any power
        // is granted and spent below.
        super.eachTurn(nation);
        refreshReputation();
        refreshAttributes(nation);
        eachTurnDecisions(nation);
        power += getPowerToAddFromSeats(nation);
        power += getPowerToAddFromPresident(getNation());
        // Recomputes both sources rather than reading the change in power, giving the same sum as
        // the two additions above, e.g. 9 seats plus the presidency give 3 +
        // PRESIDENT_BONUS_POWER.
        lastPowerAdded = getPowerToAddFromSeats(nation) + getPowerToAddFromPresident(getNation());
        PartyUtils.refreshCoins(getNation(), this);
        // Nothing is spent unless COIN_SYSTEM is on; AI parties then always spend, and the user's
        // party only when AI_SPEND_COINS is set.
        if (Constants.COIN_SYSTEM &&
                (!this.equals(getNation().getUserParty()) || Constants.AI_SPEND_COINS)) {
            PartyUtils.spendCoins(getNation(), this);
        }

        // No new votes are proposed on the turn before an election.
        if (!ValidationUtils.isTurnBeforeElection(getNation())) {
            // Each pass deducts the vote cost even when no vote is found, so power falls every
            // iteration until canPartyPowerCreateVote no longer holds.
            while ((!getNation().getUserParty().equals(this) || !Constants.CONTROL_POLICY_VOTES) &&
                    (Constants.AI_POLICY_VOTES && ValidationUtils.canPartyPowerCreateVote(this))) {
                System.out.println(getName()+" to consider vote");
                PolicyVote vote = null;
                for (Policy policy : getNation().getPolicies()) {
                    if (!getNation().getPoliciesVotedOn().contains(policy.getType()) && !this.getPoliciesVotedOn().contains(policy.getType())) {
                        // Tries every even value from 0 to 20 except the current one; the first
                        // accepted candidate must bring getDiff below zero and later ones must
                        // beat the best so far, so the most negative total wins and ties keep the
                        // earliest.
                        for (int i = 0; i <= 10; i++) {
                            int value = i * 2;
                            if (value != policy.getCurrentValue()) {
                                PolicyVote candidateVote = new PolicyVote(getNation(),
                                        policy, this, getNation().getGameModel().getTurn());
                                candidateVote.setProposedValue(value);
                                if ((vote == null && getDiff(nation, candidateVote) < 0) || (vote != null && getDiff(nation, candidateVote) < getDiff(nation, vote))) {
                                    vote = candidateVote;
                                }
                            }
                        }
                    }
                }
                if (vote != null) {
                    System.out.println("Proposal by "+getName()+" "+vote.getPolicy().getType()+" to change from "+vote.getCurrentValue()+" to "+vote.getProposedValue()+" diff "+getDiff(nation, vote));
                    getNation().addPolicyVote(vote);
                    // Recording the policy on both lists excludes it from later passes of this
                    // loop and, through the nation's list, from other parties' searches.
                    getPoliciesVotedOn().add(vote.getPolicy().getType());
                    getNation().getPoliciesVotedOn().add(vote.getPolicy().getType());
                } else
                    System.out.println("No vote found");

                removePowerPolicyVoteCost();
            }

        }
    }

    public int getPowerToAddFromSeats(Nation nation)
    {
        // Power grows with the rounded square root of seats: 9 seats give 3, 12 give 3 (3.46) and
        // 13 give 4 (3.61).
        return (int) Math.round(Math.sqrt(getAssignedSeats(nation)));
    }

    public int getPowerToAddFromPresident(Nation nation)
    {
        Politician pres = nation.getLeader();
        if (pres != null && pres.getParty().equals(this)) {
            return Constants.PRESIDENT_BONUS_POWER;
        } else {
            return 0;
        }
    }

    /**
     * Returns messages that block ending the turn: one per unprocessed politician decision with no
     * politician chosen, plus one if a leader is needed; an empty list means nothing blocks.
     */
    public List<String> nextTurnValidation()
    {
        List<String> validation = new ArrayList<>();
        for (Decision decision : decisions) {
            if (!decision.isProcessed()) {
                if (decision instanceof PoliticianDecision) {
                    if (((PoliticianDecision) decision).getPolitician() == null) {
                        validation.add(decision.getSubject()+ " email decision needed");
                    }
                }
            }
        }
        if (ValidationUtils.isLeaderNeeded(getNation().getGameModel(), this)) {
            validation.add("Your Party must pick a leader, go to the Parties tab and pick your party leader");
        }

        return validation;
    }

    public void eachTurnDecisions(Nation nation)
    {
        // Earlier decisions are processed before a new one may be created, so a decision made this
        // turn is processed at the earliest next turn.
        for (Decision decision : decisions) {
            if (!decision.isProcessed()) {
                decision.process();
            }
        }
        // Drawn every turn whatever the flags, so the shared sequence advances here each turn;
        // only 0 passes, a 1 in 10 chance.
        int rand = random.nextInt(10);
        if (Constants.DECISIONS &&
                getSeatedPoliticiansAtAssignedSeats(nation).size()>0 &&
                (rand == 0 || Constants.DECISION_EMAIL_EVERY_TURN)) {
            PoliticianDecision decision = new PoliticianDecision(random);
            // AI parties, or any party when AI_POLITICIAN_DECISIONS is set, get a random candidate
            // now; otherwise the decision waits for the user and nextTurnValidation reports it.
            if (!getNation().getGameModel().getUserParty().equals(this) || Constants.AI_POLITICIAN_DECISIONS) {
                decision.setPolitician(getCandidates(nation).get(random.nextInt(getCandidates(nation).size())));
            }
            decisions.add(decision);
            // Added straight to the list rather than through addEmail, so nothing is printed.
            emails.add(new DecisionEmail(decision, getNation().getGameModel().getTurn()));
        }
    }

    public void refreshReputation()
    {
        // Reputation is 10 plus every modifier offset across all politicians, then passed through
        // cleanAttribute; e.g. offsets -3 and -4 give 3 before cleaning.
        int reputationBase = 10;
        for(Politician person : getPoliticians()) {
            for (Modifier mod : person.getModifiers()) {
                reputationBase += mod.getReputationOffset();
            }
        }
        reputationBase = MathUtils.cleanAttribute(reputationBase);
        boolean sendEmail = false;
        String subject = "";
        String body = "";
        // Emails are sent only on a crossing, from at least 5 to below 5 or from at most 15 to
        // above 15; staying low or high sends nothing, and the email goes to the user's party
        // whichever party crossed.
        if (this.reputation >= 5 && reputationBase < 5) {
            sendEmail = true;
            subject = getName() + " hit rock bottom!";
            body = getName() + " are expecting to be punished in the polls after recent events have lead to an extremely low Party Reputation.";
        } else if (this.reputation <= 15 && reputationBase > 15) {
            sendEmail = true;
            subject = getName() + " enjoy new popularity!";
            body = getName() + " are currently enjoying a high level of Party Reputation and they are expecting good news in the polls.";
        }
        if (sendEmail)
            getNation().getUserParty().addEmail(new Email(subject, body + "\n\nParty Reputation can have big affects on your Party's support.  It is calculated from a combined reputation from all of a Party's Politicians.  Some Politicians are more inclined to make trouble than others.", getNation().getGameModel().getTurn()));
        this.reputation = reputationBase;
    }

    /**
     * Sums, over politicians seated at a county, the change in the policy's diff from the current
     * to the proposed value; eachTurn treats a negative total as an improvement, e.g. changes of
     * -2 and +1 give -1.
     */
    public int getDiff(Nation nation, PolicyVote vote)
    {
        int diff = 0;
        for (Politician pol : getPoliticians()) {
            if (pol.isSeatedAtCounty(nation)) {
                int currentDiff = vote.getPolicy().getDiff(nation, pol, vote.getCurrentValue());
                int proposedDiff = vote.getPolicy().getDiff(nation, pol, vote.getProposedValue());
                diff += proposedDiff - currentDiff;
            }
        }
        return diff;
    }

    public int getAssignedSeats(Nation nation)
    {
        return getSeatedPoliticiansAtAssignedSeats(nation).size();
    }

    public ArrayList<Politician> getPoliticians()
    {
        return mPoliticians;
    }

    public ArrayList<Politician> getSeatedPoliticiansAtAssignedSeats(Nation nation)
    {
        ArrayList<Politician> list = new ArrayList<>();
        for (Politician pol : mPoliticians) {
            if (pol.isSeatedAtCounty(nation)) {
                list.add(pol);
            }
        }
        return list;
    }

    public ArrayList<Politician> getCandidates(Nation nation)
    {
        ArrayList<Politician> list = new ArrayList<>();
        for (Politician pol : mPoliticians) {
            if (pol.getSeatStateHolder(nation) != null) {
                list.add(pol);
            }
        }
        return list;
    }

    public void addPolitician(Politician politician)
    {
        mPoliticians.add(politician);
    }

    public int getPoliticianDiffWithRandom(Nation nation, Politician politician)
    {
        // The summed absolute gap on three attributes, e.g. targets 10/10/10 against 12/7/10 give
        // 2 + 3 + 0 = 5; lower results are better matches for the hiring and firing code.
        int diff = Math.abs(getConservativeTarget() - politician.getAttribute(AttributeEnum.CONSERVATIVE)
                .getIntValue(nation)) + Math.abs(getCapitalistTarget() - politician.getAttribute(AttributeEnum.CAPITALIST)
                .getIntValue(nation)) + Math.abs(getWealthTarget() - politician.getAttribute(AttributeEnum.WEALTHY)
                .getIntValue(nation));
        // Seeding from the product of both seeds gives one pair the same dithering on every call;
        // int overflow only changes the seed value, not that repeatability.
        int randomSeed = getSeed()*politician.getSeed();
        Random random = new Random(randomSeed);
        int randomDithering = random.nextInt(Constants.GET_POLITICIAN_DIFF_RANDOM_FACTOR) / 2;
        // Reputation above 10 lowers the result and reputation below 10 raises it, scaled by
        // REPUTATION_MULTIPLER.
        int reputationDiff = politician.getEqualisedReputation()*Constants.REPUTATION_MULTIPLER;
        return diff - reputationDiff + randomDithering;
    }

    @Override
    public int getSeed()
    {
        return seed;
    }

    public int getIndex()
    {
        return index;
    }

    public ArrayList<PolicyEnum> getPoliciesVotedOn()
    {
        return mPoliciesVotedOn;
    }

    public int getReputation()
    {
        return reputation;
    }

    public void eachElection(GameFlavour flavour)
    {
        // Inboxes and the voting record are cleared first, then modifiers (skipped on turn 0),
        // coins and power, and then the slot limit for the coming term is recomputed.
        resetEmails();
        getPoliciesVotedOn().clear();
        if (getNation().getGameModel().getTurn() > 0) {
            resetModifiers();
        }
        resetCoins();
        resetPower();
        refreshSlots(flavour);
        // Non-user parties shift after any election past the first when SHIFT_PARTY_TARGETS is on;
        // AI_SHIFT_PARTY_TARGETS makes every party shift, the user's included.
        if ((MathUtils.getElectionNumber(getNation(), getNation().getGameModel()) > 0 &&
                Constants.SHIFT_PARTY_TARGETS && !this.equals(getNation().getUserParty()))
                || Constants.AI_SHIFT_PARTY_TARGETS) {
            AItoShiftTargets();
        }
    }

    private void resetPower()
    {
        power = 0;
    }

    public void AItoShiftTargets()
    {
        // Compares seats won at the previous election with the current one; targets move only when
        // seats did not rise.
        int lastPerf = getAssignedSeats(MathUtils.getElectionNumber(getNation(), getNation().getGameModel()) - 1);
        int currentPerf = getAssignedSeats(MathUtils.getElectionNumber(getNation(), getNation().getGameModel()));
        if (currentPerf <= lastPerf) {
            System.out.println("Shifting: " + getName());
            System.out.println("previous seats" + lastPerf + " current seats" + currentPerf);
            // One time in four is averaging mode, where the shift heads toward the base target;
            // otherwise the sign is a coin flip.
            int avgorSwitch = random.nextInt(4);
            int attToShift = 0;
            if (avgorSwitch == 0) {
                attToShift = 1;
                System.out.print(" AVERAGING");
            } else if (random.nextInt(2) == 0)
                attToShift = -1;
            else
                attToShift = 1;
            // Magnitude is 4 to 6, signed by the mode chosen above.
            int shiftby = (random.nextInt(3) + 4) * attToShift;
            int pickAttToShift = random.nextInt(3);
            switch (pickAttToShift) {
                case 0:
                    // In averaging mode a target above its base moves down and one at or below it
                    // moves up; e.g. conservative 14 with base 10 and shiftby 5 becomes 9.
                    if (avgorSwitch == 0 && this.conservativeTarget > this.baseConservativeTarget) {
                        attToShift = -shiftby;
                    } else {
                        attToShift = shiftby;
                    }
                    conservativeTarget = MathUtils.cleanAttribute(conservativeTarget + attToShift);
                    System.out.println("  conservativeTarget shifted " + shiftby + " now " + conservativeTarget);
                    break;
                case 1:
                    if (avgorSwitch == 0 && this.capitalistTarget > this.baseCapitalistTarget) {
                        attToShift = -shiftby;
                    } else {
                        attToShift = shiftby;
                    }
                    capitalistTarget = MathUtils.cleanAttribute(capitalistTarget + attToShift);
                    System.out.println("  capitalistTarget shifted " + shiftby + " now " + capitalistTarget);
                    break;
                case 2:
                    if (avgorSwitch == 0 && this.wealthTarget > this.baseWealthTarget) {
                        attToShift = -shiftby;
                    } else {
                        attToShift = shiftby;
                    }
                    wealthTarget = MathUtils.cleanAttribute(wealthTarget + attToShift);
                    System.out.println("  wealthTarget shifted " + shiftby + " now " + wealthTarget);
                    break;
            }
        }
    }

    public void refreshSlots(GameFlavour flavour)
    {
        // Uses the party's position in the nation's party list, which may differ from the index
        // field.
        this.slots = PartyUtils.getSlotsLimit(flavour, getNation().getParties().indexOf(this));
    }

    public void resetCoins()
    {
        this.coins = 0;
    }

    public void removePolitician(Politician pol)
    {
        mPoliticians.remove(pol);
    }

    public void refreshAttributes(Nation nation)
    {
        // With no politicians the attributes fall back to the targets, which also keeps
        // refreshAttribute from dividing by zero.
        if (getPoliticians().size() == 0) {
            addAttribute(new Attribute(this, AttributeEnum.CONSERVATIVE, getConservativeTarget(), random));
            addAttribute(new Attribute(this, AttributeEnum.CAPITALIST, getCapitalistTarget(), random));
            addAttribute(new Attribute(this, AttributeEnum.WEALTHY, getWealthTarget(), random));
        } else {
            refreshAttribute(nation, AttributeEnum.CONSERVATIVE);
            refreshAttribute(nation, AttributeEnum.CAPITALIST);
            refreshAttribute(nation, AttributeEnum.WEALTHY);
        }
    }

    private void refreshAttribute(Nation nation, AttributeEnum attributeEnum)
    {
        int sum = 0;
        for (Politician pol : getPoliticians()) {
            sum += pol.getAttribute(attributeEnum).getIntValue(nation);
        }
        // The integer average truncates: values 7, 8 and 10 give 25 / 3 = 8.
        addAttribute(new Attribute(this, attributeEnum, sum / getPoliticians().size(), random));
    }

    public List<Email> getEmails()
    {
        return emails;
    }

    public int getCoins()
    {
        return coins;
    }

    public void setCoins(int coins)
    {
        this.coins = coins;
    }

    public void addCoins(int addition)
    {
        this.coins += addition;
    }

    public void setLastCoinsAdded(int lastCoinsAdded)
    {
        this.lastCoinsAdded = lastCoinsAdded;
    }

    public int getLastCoinsAdded()
    {
        return lastCoinsAdded;
    }

    public int getSlots()
    {
        return slots;
    }


    /**
     * Counts counties whose assignable seat went to this party at election number e, reading a
     * past result from the stored nation rather than current seating.
     */
    public int getAssignedSeats(int e)
    {
        int count = 0;

        for (County c : getNation().getCounties()) {
            if (c.getSeatState(SeatType.ASSIGNABLE).getSeatPolitician(e).getParty().equals(this)) {
                count++;
            }
        }
        return count;
    }
    
    public void removeEmail(Email email) {
        this.emails.remove(email);
    }

    public Nation getNation() {
        return mNation;
    }

    public void setNation(Nation nation) {
        this.mNation = nation;
    }

    public ArrayList<Politician> getPoliticiansWithoutSeat(Nation nation)
    {
        ArrayList<Politician> list = new ArrayList<>();
        for (Politician pol : mPoliticians) {
            // Collects politicians with no seat state holder in the stored nation.
            if (pol.getSeatStateHolder(getNation()) == null) {
                list.add(pol);
            }
        }
        return list;
    }

    @Override
    public void setName(String name)
    {
        super.setName(name);
        // The short name becomes the first two characters of the name, or the whole of a shorter
        // one.
        mShortName = name.substring(0, Math.min(2, name.length()));
    }

    public void setColor(Color color) {
        this.mColor = color;
    }

    /**
     * Subtracts the base 10 used by refreshReputation, so reputations below 10 come out negative.
     */
    public int getEqualisedReputation() {
        return reputation - 10;
    }

    public int getLastPowerAdded() {
        return lastPowerAdded;
    }
    /**
     * Seat power plus presidency power from the latest eachTurn; 0 before the first.
     */
    private int lastPowerAdded;
}
