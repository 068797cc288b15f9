/*
 * Modifier holds a reputation offset, an optional list of per-attribute offsets and a lifetime
 * counted in turns. Callers tick it with eachTurn until isAlive turns false. A start life of 0
 * makes it permanent. The static helpers build a fixed set of politician modifiers and pick one of
 * the requested sign at random.
 */
package com.dralania.gamemodel.modifiers;

import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.ModifierI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Modifiers are used to modify the reputation scores of Politicians
 *
 */
public class Modifier implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Non-static inner class, so each instance carries a hidden reference to the Modifier that
     * created it through addAttributeModifier.
     */
    public class ModifierAttribute implements Serializable {

        private static final long serialVersionUID = 1L;

        private AttributeEnum mType;
        private int mOffset;

        public ModifierAttribute(AttributeEnum type, int offset) {
            mType = type;
            mOffset = offset;
        }

        public AttributeEnum getType() {
            return mType;
        }

        public int getOffset() {
            return mOffset;
        }

    }

    /**
     * Left at 0 when the two-argument constructor is used.
     */
    private int mReputation;
    private int mLife;
    /**
     * A value of 0 means the modifier never expires, as isAlive checks.
     */
    private int mStartLife;

    private ModifierI mType;
    private ArrayList<ModifierAttribute> mModifierA = new ArrayList<ModifierAttribute>();

    public Modifier(ModifierI type, int reputation, int life) {
        mReputation = reputation;
        init(type, life);
    }

    /**
     * Builds a modifier with no reputation effect; attribute offsets can be added afterwards.
     */
    public Modifier(ModifierI type, int life) {
        init(type, life);
    }

    public void addAttributeModifier(AttributeEnum type, int offset) {
        mModifierA.add(new ModifierAttribute(type, offset));
    }

    /**
     * Public, so calling it again on an existing modifier restarts the countdown from the new
     * life.
     */
    public void init(ModifierI type, int life) {
        mType = type;
        mStartLife = life;
        mLife = mStartLife;
    }

    public ModifierI getType() {
        return mType;
    }

    public boolean isActive() {
        return true;
    }

    public boolean isActive(int turn) {
        return true;
    }

    public int getReputationOffset() {
        return mReputation;
    }

    public ArrayList<ModifierAttribute> getModifierAttributes() {
        return mModifierA;
    }

    /**
     * Should be called after each turn
     */
    public void eachTurn() {
        // No lower bound: on a permanent modifier (start life 0) mLife goes negative, so
        // getTurnsLeft turns negative and getTurnsPassed keeps growing.
        mLife--;
    }

    public boolean isAlive() {
        // Example: life 10 stays alive for 9 calls to eachTurn; after the 10th mLife is 0 and it
        // dies.
        return (mStartLife == 0 || mLife > 0);
    }

    public int getTurnsPassed() {
        return mStartLife - mLife;
    }

    public int getTurnsLeft() {
        return mLife;
    }

    public static ArrayList<Modifier> getPoliticiansModifiers() {
        ArrayList<Modifier> modifiers = new ArrayList<>();
        modifiers.add(new Modifier(ModifierEnum.MINOR_SCANDAL, -3, 10));
        modifiers.add(new Modifier(ModifierEnum.MAJOR_SCANDAL, -6, 10));
        modifiers.add(new Modifier(ModifierEnum.TV_SUCCESS, 3, 20));
        modifiers.add(new Modifier(ModifierEnum.TV_FAILURE, -3, 20));
        modifiers.add(new Modifier(ModifierEnum.TWITTER_FAILURE, -4, 10));
        modifiers.add(new Modifier(ModifierEnum.PHOTO, 4, 10));
        modifiers.add(new Modifier(ModifierEnum.CRIMINAL, -10, 20));
        return modifiers;
    }

    /**
     * Each call builds fresh instances, so the returned modifier is not shared. The loop keeps the
     * last match in shuffled order, which is a random pick among matching types: two positive ones
     * or five negative ones.
     */
    public static Modifier getRandomPoliticiansModifier(boolean positive) {
        Modifier randomModifier = null;
        ArrayList<Modifier> modifiers = new ArrayList<>(getPoliticiansModifiers());
        Collections.shuffle(modifiers);
        for (Modifier modifier : modifiers) {
            if (modifier.getType().isPositive() == positive) {
                randomModifier = modifier;
            }
        }
        return randomModifier;
    }

}
