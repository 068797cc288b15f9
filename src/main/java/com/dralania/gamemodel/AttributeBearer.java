/*
 * Base class for objects that hold attributes, keyed by type, and a list of modifiers with a limit
 * of 3 by default. Two bearers are compared through the absolute differences of the attribute
 * types they share. Each turn, eachTurn clears the attribute caches so the next read recomputes
 * them, and eachTurnModifiers ages the modifiers and drops dead ones. Subclasses supply
 * getAttributeBearerInfluences, whose modifiers Attribute.getIntValue adds into each value.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.gamemodel.modifiers.ModifierEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AttributeBearer implements Serializable, AttributeBearerI {
	
	private static final long serialVersionUID = 0l;
	/**
	 * Holds one attribute per type. Adding another attribute of the same type replaces the first.
	 */
	private HashMap<AttributeEnum, Attribute> mAttributes = new HashMap<AttributeEnum, Attribute>();
	private ArrayList<Modifier> mModifiers = new ArrayList<Modifier>();
    private int modifierLimit;

    public AttributeBearer() {
        setModifierLimit(3);
    }

	/**
	 * Returns the internal list itself, so callers who add or remove items change this bearer.
	 */
	public ArrayList<Modifier> getModifiers() {
		return mModifiers;
	}

	public HashMap<AttributeEnum, Attribute> getAttributes() {
		return mAttributes;
	}
	
	public Attribute getAttribute(AttributeEnum type) {
		return mAttributes.get(type);
	}
	
	public void addAttribute(Attribute a) {
		mAttributes.put(a.getType(), a);
	}

	public String attributesToString(Nation nation) {
		String s = "[";
		@SuppressWarnings("rawtypes")
		Iterator it = mAttributes.entrySet().iterator();
		
		while(it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<AttributeEnum, Attribute> pairs = (Map.Entry<AttributeEnum, Attribute>)it.next();
			s += pairs.getKey() + "=" + pairs.getValue().toString(nation) + ", ";
		}
		s += "]";
		return s;
	}
	
	/**
	 * Sums the absolute differences over the types in ab that this bearer also has, and skips the
	 * others. Example: this bearer has capitalist 10; ab has capitalist 14 and wealthy 8; the
	 * result is 4.
	 */
	public int getDiff(Nation nation, AttributeBearerI ab) {
		
		int diff = 0;
		
		@SuppressWarnings("rawtypes")
		Iterator it = ab.getAttributes().entrySet().iterator();
		while(it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<AttributeEnum, Attribute> pairs = (Map.Entry<AttributeEnum, Attribute>)it.next();

			if (getAttribute(pairs.getKey()) != null) {

				diff += getAttributeDiff (nation, pairs);
			}
		}
		
		return diff;
	}

	private int getAttributeDiff(Nation nation, Map.Entry<AttributeEnum, Attribute> pairs) {
		return  Math.abs(getAttribute(pairs.getKey()).getIntValue(nation) - pairs.getValue().getIntValue(nation));
	}

	/**
	 * Returns the shared type with the smallest difference. On a tie it keeps the earlier entry in
	 * map order, because the test uses a strict less-than. With no shared type, close stays null
	 * and getKey throws NullPointerException.
	 */
	public AttributeEnum getClosestAttribute(Nation nation, AttributeBearerI ab) {
		Map.Entry<AttributeEnum, Attribute> close = null;
		@SuppressWarnings("rawtypes")
		Iterator it = ab.getAttributes().entrySet().iterator();

		while(it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<AttributeEnum, Attribute> pairs = (Map.Entry<AttributeEnum, Attribute>)it.next();

			if (getAttribute(pairs.getKey()) != null) {
				if (close == null || getAttributeDiff (nation, pairs) < getAttributeDiff (nation, close)) {
					close = pairs;
				}
			}
		}

		return close.getKey();
	}

	/**
	 * Returns no influences by default, so an attribute gets no modifier offsets unless a subclass
	 * overrides this.
	 */
	protected ArrayList<AttributeBearer> getAttributeBearerInfluences(Nation nation) {
		return new ArrayList<AttributeBearer>();
	}

	/**
	 * Returns the last modifier of that type in list order, or null if there is none.
	 */
	public Modifier getModifier(ModifierEnum type) {
		Modifier m = null;
		for (Modifier mod : getModifiers()) {
			if (mod.getType().equals(type)) m = mod;
		}
		return m;
	}
	
	/**
	 * Skips both the limit check and the duplicate-type check that addModifier applies.
	 */
	public void addModifierDuplicatesAllowed(Modifier modifier) {
		getModifiers().add(modifier);
		System.out.println(this + " modifier added: " + modifier.getType());
	}
	
	/**
	 * Adds the modifier only when the list is below the limit and holds no modifier of the same
	 * type. The return value tells whether it was added.
	 */
	public boolean addModifier(Modifier modifier) {
		boolean add = false;

		if (getModifiers().size() < getModifierLimit()) {
			add = true;
			
			for (Modifier mod : getModifiers()) {
				if (mod.getType().equals(modifier.getType())) {
					add = false;
				}
			}
		}
		
		if (add) {
			addModifierDuplicatesAllowed(modifier);
		}
		
		return add;
	}

	protected int getModifierLimit() {
		return modifierLimit;
	}

	protected void setModifierLimit(int modifierLimit) {
		this.modifierLimit = modifierLimit;
	}

    /**
     * The nation is not used here. Clearing every cache makes the next getIntValue draw a new
     * random fraction.
     */
    public void eachTurn(Nation nation) {
		for (Iterator<AttributeEnum> it = mAttributes.keySet().iterator(); it.hasNext(); ) {
			AttributeEnum key = it.next();
			Attribute a = mAttributes.get(key);
			a.resetCache();
		}
    }

	public void eachTurnModifiers() {
		// Uses an explicit iterator so that it.remove can drop dead modifiers during the loop.
		// Removing through the list instead would throw ConcurrentModificationException.
		Iterator<Modifier> it = getModifiers().iterator();

		while(it.hasNext()) {
			Modifier m = it.next();
			m.eachTurn();

			if (!m.isAlive()) {
				it.remove();
				System.out.println(this + " modifier REMOVED: " + m.getType());
			}
		}
	}

	public void resetModifiers() {
		getModifiers().clear();
	}

	/**
	 * Removes only the instance that getModifier found, which is the last one of that type.
	 */
	public boolean removeModifier(ModifierEnum modifierEnum) {
		Modifier modifier = getModifier(modifierEnum);

		if (modifier != null) {
			System.out.println(this + " modifier REMOVED2: " + modifier.getType());
			return getModifiers().remove(modifier);
		}

		return false;
	}

	/**
	 * Returns an empty string when there are no modifiers. Otherwise it returns the types between
	 * "***" markers, for example "*** WAR ***".
	 */
	public String modifiersToString() {
		String s = "";
		
		if (getModifiers().size() != 0) {
			s += "*** ";
			for (Modifier m : getModifiers()) {
				s += m.getType() + " ";
			}
			s += "***";
		
		}
		return s;
	}
}
