/*
 * Declares one method returning forecast votes as a list of maps.
 */
package com.dralania.gamemodel;

import java.util.ArrayList;
import java.util.HashMap;

public interface Forecastable {
	public ArrayList<HashMap<ForecastPoint, Integer>> getForecastVotes();
}
