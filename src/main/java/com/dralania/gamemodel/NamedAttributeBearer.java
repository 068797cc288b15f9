/*
 * Adds a changeable name to an attribute bearer, and a toString variant that appends the
 * attributes as rendered for a given nation.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

public abstract class NamedAttributeBearer extends AttributeBearer implements Serializable, ColoredAttributeBearer {
	private static final long serialVersionUID = 0;
	private String mName;

	public NamedAttributeBearer(String name) {
		mName = name;
	}

	public String getName(){
		return mName;
	}

	public String toString(Nation nation){
		return getName() + " - " + attributesToString(nation);
	}

	public void setName(String s) {
		mName = s;
	}
}
