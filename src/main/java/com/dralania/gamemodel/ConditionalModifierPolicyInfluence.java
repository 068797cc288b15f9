/*
 * Pairs a policy with a weight. ConditionalModifier multiplies the policy value by the absolute
 * weight and inverts the value when the weight is negative.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public class ConditionalModifierPolicyInfluence implements Serializable {

	private static final long serialVersionUID = 1L;
	private Policy policy;
	private int factor;
	
	/**
	 * The sign of the factor matters: a negative factor counts the policy value as 20 minus that
	 * value.
	 */
	public ConditionalModifierPolicyInfluence(Policy policy, int factor) {
		this.policy = policy;
		this.factor = factor;
		
	}

	public Policy getPolicy() {
		return policy;
	}
	
	public int getFactor() {
		return factor;
	}
}
