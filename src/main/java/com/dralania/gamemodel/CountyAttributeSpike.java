/*
 * Holds a county's base value plus one to three random values from 0 to 20, and hands out one of
 * them at random as a voter target.
 */
package com.dralania.gamemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CountyAttributeSpike implements Serializable {
	private static final long serialVersionUID = 1L;

	private Random random;

	private List<Integer> starters;
	
	public CountyAttributeSpike(County c, Random r, int mediumValue){
		// Shares the county's Random, so each draw here advances the county's sequence.
		this.random = r;
		this.starters = new ArrayList<Integer>();
		this.starters.add(mediumValue);
		int spikes = random.nextInt(3) + 1;
		for (int i=0; i<spikes; i++)
		{
			starters.add(random.nextInt(21));
		}
		
		System.out.println(c.getName() + " spikes " + starters);
	}
	
	public int getRandomTarget() {
		return starters.get(random.nextInt(starters.size()));
	}

	
}
