/*
 * Runs one parliamentary vote on moving a policy from its current value to a proposed value, put
 * forward by a party on a given turn. The constructor takes a snapshot of the policy's current
 * value, and setProposedValue must be called before vote. vote has every politician seated at a
 * county compare their distance to both values, then records each yes or no and tallies it per
 * party. getResults and isPassed add up those tallies, while the processed flag and the coin map
 * are set by other code.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PolicyVote implements Serializable {
	private static final int COIN_BRIBE_EFFECT_MULTIPLIER = 1;
	private static final long serialVersionUID = 1L;
	private int turn;
	private int mCurrentValue;
	private HashMap<Politician, Boolean> mVotes;
	/**
	 * Holds each politician's final diff after the coin adjustment, next to the boolean vote.
	 * Unlike mVotes it is not cleared when vote starts.
	 */
	private final HashMap<Politician, Float> mVoteDiffs;
	private HashMap<Party, PolicyVoteResult> mPartyResults;
	private Nation mNation;
	private Policy mPolicy;
	private Party mProposedParty;
	private int mProposedValue;
	private boolean processed = false;
	private HashMap<Party, Integer> partyCoins;

	public class PolicyVoteResult implements Serializable{
		private static final long serialVersionUID = 1L;
		private int mYes;
		private int mNo;

		PolicyVoteResult() {
			
		}
		
		public void addYes() {
			addYes(1);
		}

		public void addNo() {
			addNo(1);
		}

		public void addYes(int amount) {
			mYes += amount;
		}

		public void addNo(int amount) {
			mNo += amount;
		}

		public int getYes() {
			return mYes;
		}

		
		public int getNo() {
			return mNo;
		}
	}

	public PolicyVote(Nation nation, Policy policy, Party party, int turn) {
		this.turn = turn;
		mProposedParty = party;
		mNation = nation;
		mPolicy = policy;
		mCurrentValue = getPolicy().getCurrentValue();

		// This is the record of who has voted
		mVotes = new HashMap<Politician, Boolean>();
		mVoteDiffs = new HashMap<Politician, Float>();
		mPartyResults = new HashMap<Party, PolicyVoteResult>();
	}

	public void setProposedValue(int proposedValue) {
		mProposedValue = proposedValue;
	}

	public void vote() {
		// Clearing first makes vote repeatable: a second call replaces the tallies instead of
		// adding to them.
		mVotes.clear();
		mPartyResults.clear();
		// Now politicians start in on the votes
		System.out
				.println(getProposedParty().getName() + " " + getPolicy().getType() + " from " + getCurrentValue() + " to " + getProposedValue());
		
		for (Politician p : mNation.getSeatedPoliticiansAtCounties()) {
			int currentDiff = getPolicy().getDiff(mNation, p, getCurrentValue());
			int proposedDiff = getPolicy().getDiff(mNation, p, getProposedValue());

			// If this party proposed the policy, this is good news!
			if (getProposedParty().equals(p.getParty())) {
				int oldDiff = proposedDiff;
				// Multiplying an int by .5f truncates, so a proposing-party member's proposed
				// distance is halved and rounded toward zero; for example, 7 becomes 3.
				proposedDiff *= .5f;
				System.out.println("Proposing party modifier - old:" + oldDiff + " new:" + proposedDiff);
			}
			
			// A negative diff means the proposed value sits closer to this politician than the
			// current one does.
			int diff = proposedDiff - currentDiff;
			
			// Coins are looked up only for the user's party, and the same amount is taken off
			// every politician's diff, so each coin moves every vote one point toward yes.
			Integer coins = getPartyCoins().get(mNation.getGameModel().getUserParty());
			if (coins == null) {
				coins = 0;
			}
			addVote(p, diff - 
					coins * COIN_BRIBE_EFFECT_MULTIPLIER
					);
			
			// addVote has just stored this politician's vote, so unboxing here always finds an
			// entry.
			boolean isYes = mVotes.get(p);
			System.out.println(p + ":  voting " + (isYes ? "yes" : "no") + " currentDiff " + currentDiff + " proposedDiff " + proposedDiff + "\t" + p.attributesToString(mNation));
			if (mPartyResults.get(p.getParty()) == null) {
				mPartyResults.put(p.getParty(), new PolicyVoteResult());
			}
			
			if (isYes) {
				mPartyResults.get(p.getParty()).addYes();
			} else {
				mPartyResults.get(p.getParty()).addNo();
			}	
		}
		for (Map.Entry<Party, PolicyVoteResult> e :mPartyResults.entrySet()) {
			System.out.println("\t" + e.getKey().getName() + "- yes:" + e.getValue().getYes() + " no:" + e.getValue().getNo());
		}
	}
	
	public PolicyVoteResult getResults() {
		PolicyVoteResult result = new PolicyVoteResult();
		for (Map.Entry<Party, PolicyVoteResult> e :getPartyResults().entrySet()) {
			result.addYes(e.getValue().getYes());
			result.addNo(e.getValue().getNo());
		}
		
		return result;
	}


	/**
	 * Needs a strict majority across all parties, so an equal count, including no votes at all,
	 * does not pass.
	 */
	public boolean isPassed() {
		PolicyVoteResult r = getResults();
		return r.getYes() > r.getNo();
	}

	public HashMap<Party, PolicyVoteResult> getPartyResults() {
		return mPartyResults;
	}

	/**
	 * A diff of zero or less counts as yes, so a politician who finds both values equally close
	 * votes yes. Example: currentDiff 12, proposedDiff 9 and no coins give -3, which is a yes.
	 */
	private void addVote(Politician p, float diff) {
		mVotes.put(p, diff <= 0f);
		mVoteDiffs.put(p, diff);
	}

	/**
	 * Get whether any politician has voted yet
	 * 
	 * @return true if at least one vote has been recorded
	 */
	public boolean hasVoted() {
		return mVotes.size() > 0;
	}

	/**
	 * @return the policy
	 */
	public Policy getPolicy() {
		return mPolicy;
	}

	

	/**
	 * @return the currentValue
	 */
	public int getCurrentValue() {
		return mCurrentValue;
	}

	/**
	 * @return the proposedValue
	 */
	public int getProposedValue() {
		return mProposedValue;
	}
	
	/**
	 * Created lazily, so callers always get a map even when partyCoins was never set.
	 */
	public HashMap<Party, Integer> getPartyCoins() {
		if (partyCoins == null) {
			partyCoins = Maps.newHashMap();
		}
		return partyCoins;
	}

	/**
	 * @return the processed
	 */
	public boolean isProcessed() {
		return processed;
	}

	/**
	 * @param processed the processed to set
	 */
	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	/**
	 * @return the mProposedParty
	 */
	public Party getProposedParty() {
		return mProposedParty;
	}

	/**
	 * @return the mVotes
	 */
	public HashMap<Politician, Boolean> getVotes() {
		return mVotes;
	}

	public HashMap<Politician, Float> getVoteDiffs() {
		return mVoteDiffs;
	}

	public int getTurn() {
		return turn;
	}

}
