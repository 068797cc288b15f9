/*
 * A serializable map of named string preferences: saving a name again overwrites its value, and
 * getPref gives null for a name never saved.
 */
package com.dralania.gamemodel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SavePreferences implements Serializable {

	private static final long serialVersionUID = 1L;
	private Map<String, String> prefs;
	
	public SavePreferences() {
		prefs = new HashMap<String, String>();
	}
	
	public void savePref(String name, String value) {
		prefs.put(name, value);
	}
	
	public String getPref(String name) {
		return prefs.get(name);
	}
	
}
