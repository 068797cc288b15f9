/*
 * Holds one policy type with its current numeric setting, and scores how far a setting sits from
 * an attribute bearer's own leanings. The score reads the bearer's conservative, capitalist and
 * wealthy values for a nation and weights each by the type's factors. Vote is a small enum that
 * pairs a display name with a colour fraction.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public class Policy implements Serializable {
	private static final long serialVersionUID = 0L;
		private PolicyEnum mType;
		private int mCurrentValue;

		public Policy(PolicyEnum type, int currentValue) {
			mType = type;
			mCurrentValue = currentValue;
		}
		
		public PolicyEnum getType() {
			return mType;
		}
		public void setCurrentValue(int currentValue) {
			mCurrentValue = currentValue;
		}
		
		public int getCurrentValue() {
			return mCurrentValue;
		}
		
		/**
		 * Unsigned form, so the result is a non-negative distance.
		 */
		public int getDiff(Nation nation, AttributeBearer attributeBearer, int currentValue) {
			return getDiff(nation, attributeBearer, currentValue, false);
		}
			

		public int getDiff(Nation nation, AttributeBearer attributeBearer, int currentValue, boolean signed) {
			int conservative = attributeBearer.getAttribute(AttributeEnum.CONSERVATIVE).getIntValue(nation);
			int capitalist = attributeBearer.getAttribute(AttributeEnum.CAPITALIST).getIntValue(nation);
			int wealthy = attributeBearer.getAttribute(AttributeEnum.WEALTHY).getIntValue(nation);
			int conFactor = getType().getConFactor();
			int capFactor = getType().getCapFactor();
			int welFactor = getType().getWelFactor();
			
			// A negative factor mirrors the attribute as 20 minus its value, so a low attribute
			// favours a high setting. Example: conservative 5, factor -3 and setting 10 give
			// ((20-5)-10)*-3 = -15.
			if (signed) {
				int diff = 0;
				diff += (((conFactor < 0) ? 20- conservative : conservative) - currentValue)*conFactor;
				diff += (((capFactor < 0) ? 20- capitalist : capitalist) - currentValue)*capFactor;
				diff += (((welFactor < 0) ? 20- wealthy : wealthy) - currentValue)*welFactor;
				return diff;
			}
			else {
				int diff = 0;
				// These are the same terms as in the signed branch, but each is made absolute
				// before summing, so terms of opposite sign cannot cancel. A zero factor always
				// adds 0, and the -15 from the signed example counts here as 15.
				diff += Math.abs((((conFactor < 0) ? 20- conservative : conservative) - currentValue)*conFactor);
				diff += Math.abs((((capFactor < 0) ? 20- capitalist : capitalist) - currentValue)*capFactor);
				diff += Math.abs((((welFactor < 0) ? 20- wealthy : wealthy) - currentValue)*welFactor);
				return diff;
			}
	}


		/**
		 * An enum to represent the possible votes on a policy. Also houses
		 * the name that appears in the view and a fraction used for colouring
		 * 
		 */
		public enum Vote {

			YES("Yes", 1f), NO("No", 0f), MAYBE("Maybe", .5f);

			private String name;
			private float colorFraction;
			
			/**
			 * The private constructor, just setting the name and colour fraction.
			 * 
			 * @param pName
			 *            The name of the vote
			 * @param colorFraction
			 *            The colour fraction of the vote
			 */
			private Vote(String pName, float colorFraction) {
				name = pName;
				this.colorFraction = colorFraction;
			}
			
			public float getColorFraction() {
				return colorFraction;
			}

			/**
			 * @return The name
			 */
			public String getName() {
				return name;
			}

		}

}
