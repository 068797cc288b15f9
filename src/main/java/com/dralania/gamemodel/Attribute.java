/*
 * Holds one typed value of a bearer. The value is the base value plus the offsets of the active
 * modifiers on every bearer that influences it. That total is clamped to 0..20, then the offset is
 * scaled by a random fraction. The result is cached until resetCache is called, which
 * AttributeBearer.eachTurn does every turn.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.util.MathUtils;

import java.io.Serializable;
import java.util.Random;

public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A null value means the attribute must be recomputed on the next read.
	 */
	private Integer mCacheValue;
	private int mBaseValue;
	private NamedAttributeBearer mAB;
	private AttributeEnum mType;
	/**
	 * A new number is drawn from this generator only when the value is recomputed, not on reads
	 * from the cache.
	 */
	private Random random;
	
	public Attribute(NamedAttributeBearer ab, AttributeEnum type, int baseValue, Random r) {
		mAB = ab;
		mType = type;
		random = r;
        setBaseValue(baseValue);
	}
	
	public void setBaseValue(int baseValue) {
		mBaseValue = baseValue;
	}

	public int getIntValue(Nation nation) {		
		if (mCacheValue == null) {
			float offset = 0;
			
			// Only modifiers whose type matches this attribute's type count. Each offset of such a
			// modifier is added.
			for (AttributeBearer ab : mAB.getAttributeBearerInfluences(nation)) {
				for (Modifier m : ab.getModifiers()) {
					
					if (m.isActive()) {
						for (Modifier.ModifierAttribute ma : m.getModifierAttributes()) { 
							if (ma.getType().equals(this.getType())) {

								offset += ma.getOffset();
							}
						}
					}
				}
			}

			// keep base value plus offset within 0..20
			if (mBaseValue + offset < 0) {
				// Example: with base 3 and offset -5 the total is -2, so the offset becomes -3 and
				// the total is 0.
				float mod = (mBaseValue + offset);
				offset -= mod;
			} else if (mBaseValue + offset > 20) {
				// Example: with base 18 and offset +5 the total is 23, so the offset is cut by 3
				// to +2.
				float mod = ((mBaseValue + offset)-20f);
				offset -= mod;
			}

			// With ATTRIBUTE_FACTOR 1 the power is just x, so the clamped offset is scaled by a random
			// fraction in [0, 1).
			// The result lies between the base and the clamped total.
			offset *= Math.pow(random.nextFloat(), Constants.ATTRIBUTE_FACTOR) ;
			mCacheValue = MathUtils.cleanAttribute(mBaseValue + offset);
		}
		
		return mCacheValue;
	}
	
	public void resetCache() {
		mCacheValue = null;
	}
	
	public AttributeEnum getType() {
		return mType;
	}
	
	public String toString(Nation nation) {
		return String.valueOf(getIntValue(nation));
	}
}
