/*
 * A modifier whose activity depends on the current policy values. The score adds up, for each
 * influence, the policy value times the absolute factor; a negative factor first inverts the value
 * to 20 minus it. The modifier is active when the score is above the trigger. Passing a policy and
 * a value to getCurrentScore previews the score as if that policy had that value.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.modifiers.Modifier;

import java.io.Serializable;
import java.util.List;

public class ConditionalModifier extends Modifier implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ConditionalModifierPolicyInfluence> influences;
	private int triggerScore;
	private Integer score;
	private String notActiveDescription;
	private String activeDescription;

	public ConditionalModifier(ModifierI type, List<ConditionalModifierPolicyInfluence> influences, int triggerScore) {
		super(type, 0);
		this.triggerScore = triggerScore;
		this.influences = influences;
	}

    @Override
    public boolean isActive() {
        return isActive(getCurrentScore());
    }

    @Override
    public boolean isActive(int currentScore) {
        // The test is strict. A score equal to the trigger is not active.
        return currentScore > getTriggerScore();
    }

    public int getTriggerScore() {
		return triggerScore;
	}

	/**
	 * Example: policy A has value 15 with factor 2, and policy B has value 5 with factor -1. The
	 * score is 15×2 + (20−5)×1 = 45, which is active for a trigger of 40.
	 */
	public int getCurrentScore(Policy changePolicy, int changePolicyValue) {
		// The result is also kept in the score field.
		score = 0;
		
		for (ConditionalModifierPolicyInfluence i: this.influences) {
			
			int c;
			// When changePolicy is null this test is false, so every influence uses its current
			// value.
			if (i.getPolicy().equals(changePolicy) ) {
				c = changePolicyValue;
			} else {
				c = i.getPolicy().getCurrentValue();
			}
			int f = i.getFactor();
			
			// a negative factor counts the policy value inverted
			if (f < 0) {
				c = 20 - c;
			}
				
			score += c * Math.abs(f);
		}

		return score;
	}

    public int getCurrentScore() {
		return getCurrentScore(null, 0);
	}

	public List<ConditionalModifierPolicyInfluence> getInfluences() {
		return influences;
	}
	
	/**
	 * Each influence adds 20 × |factor|, which matches the 0..20 range the inversion assumes. With
	 * factors 2 and -1 the maximum is 60.
	 */
	public int getMaxScore() {
		int max = 0;
		for (ConditionalModifierPolicyInfluence i: getInfluences()) {
			max += (Math.abs(i.getFactor()) * 20);
		}
		
		return max;
	}

    public String getNotActiveDescription() {
        return notActiveDescription;
    }

    public void setNotActiveDescription(String notActiveDescription) {
        this.notActiveDescription = notActiveDescription;
    }

    public String getActiveDescription() {
        return activeDescription;
    }

    public void setActiveDescription(String activeDescription) {
        this.activeDescription = activeDescription;
    }

	/**
	 * Always returning true means eachTurnModifiers never removes this modifier.
	 */
	@Override
	public boolean isAlive() {
		return true;
	}

    public void resetCacheValues() {
    }
}
