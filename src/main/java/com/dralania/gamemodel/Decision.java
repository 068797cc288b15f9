/*
 * Base for a choice whose subject, body and result texts come from subclasses, with a processed
 * flag and a caller-supplied Random.
 */
package com.dralania.gamemodel;

import java.io.Serializable;
import java.util.Random;

public abstract class Decision implements Serializable {
	private static final long serialVersionUID = 1L;
	private String body;
	private String subject;
	private boolean processed = false;
	private Random random;
	
	public Decision(Random r){
		random = r;
	}
	
	public Random getRandom(){
		return random;
	}

	public void process(){
		// One-way: nothing here resets the flag.
		processed = true;
	}

	public boolean isProcessed(){
		return processed;
	}

	public abstract String getBody();

	public abstract String getResultBody();

	public abstract String getResultSubject();

	public abstract String getSubject();

}
