/*
 * Lists each policy type with a display name and three weights that Policy.getDiff applies to the
 * conservative, capitalist and wealthy attributes. The sign of a weight chooses whether the
 * attribute is mirrored, its size sets how much the term counts, and zero ignores the attribute.
 */
package com.dralania.gamemodel;

public enum PolicyEnum {

MILITARY ("Miltary", 3,2,-1),
EDUCATION ("Education", -3,-3,-2),
INCOME_TAX ("Income Tax", -3,-3,-3),
STATE_POLICE ("State Police", 3,2,0),
DRUG_CONTROL ("Drug Control", 3,0,1),
LGBT_RIGHTS ("LGBT Rights", -3,0,0),
ABORTION ("Abortion", -3,0,-1),
ENVIRONMENT ("Environment", -3,-3,-1),
STATE_HEALTH ("State Health",-3,-3,-2),
WORLD_TRADE ("World Trade",-3,1,3),
IMMIGRATION ("Immigration",-3,0,2),
TRANSPORT ("Transport", 0,-1,-3),
FOREIGN_AID ("Foreign Aid", -3,0,0),
UNIONS ("Work Unions", -3,-3,-3);


private String name;
private int mConFactor;
private int mCapFactor;
private int mWelFactor;
private String description;

/**
 * The factors are given in the order conservative, capitalist, wealthy.
 */
PolicyEnum(String pName, int conFactor, int capFactor, int welFactor) {
	name = pName;
	mConFactor = conFactor;
	mCapFactor = capFactor;
	mWelFactor = welFactor;
}




/**
 * @return the description
 */
public String getDescription() {
	return description;
}

/**
 * @return The name
 */
public String getName() {
	return name;
}


public int getConFactor() {
	return mConFactor;
}
public int getCapFactor() {
	return mCapFactor;
}
public int getWelFactor() {
	return mWelFactor;
}

}
