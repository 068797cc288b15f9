/*
 * Abstract base for game characters that generates a name from the id and then rolls a fixed
 * appearance once, at construction, from the supplied Random: skin grade, sex, hair style, hair
 * colour and glasses.
 */
package com.dralania.gamemodel;

import com.dralania.util.NameUtils;

import java.util.Random;

public abstract class Person extends NamedAttributeBearer {
	private static final long serialVersionUID = 1L;
	private Random random;
	private int skinGrade;
	private boolean male;
	private int hairStyle;
	private int hairColour;
	private boolean glasses;
	
	public Person(Random random, int id) {
		super(NameUtils.generateName(id));
		this.random = random;
		skinGrade = getRandom().nextInt(5);
		male =  getRandom().nextInt(2) == 0;
		// The hair style range depends on the sex rolled just before it: 1 to 12 for male and 1 to
		// 4 otherwise, so the sex roll must come first.
		hairStyle =  getRandom().nextInt(male?12:4) + 1;
		hairColour =  getRandom().nextInt(5);
		// Glasses come up on one roll in five.
		glasses =  getRandom().nextInt(5) == 0;
	}
	


	
	
	
	public Random getRandom() {
		return random;
	}
	
	public int getSkinGrade() {
		return skinGrade;
	}
	public int getHairStyle() {
		return hairStyle;
	}
	public int getHairColour() {
		return hairColour;
	}
	public boolean isMale() {
		return male;
	}
	public boolean hasGlassses() {
		return glasses;
	}
}
