/*
 * Gives read access to the attributes and modifiers of a bearer, adds the members of SeedHolder,
 * and is the parameter type used by the comparison methods of AttributeBearer.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;
import java.util.HashMap;

public interface AttributeBearerI extends SeedHolder {
	public HashMap<AttributeEnum, Attribute> getAttributes();
	public Attribute getAttribute(AttributeEnum type);
	public String attributesToString(Nation nation);
	public ArrayList<Modifier> getModifiers();
}
