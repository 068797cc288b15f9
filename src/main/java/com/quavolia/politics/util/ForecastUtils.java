/*
 * Picks the ForecastPoint whose count is highest in the given map.
 */
package com.quavolia.politics.util;

import com.dralania.gamemodel.ForecastPoint;

import java.util.LinkedHashMap;

public class ForecastUtils {

    public static ForecastPoint getForecastPoliticianForecast(LinkedHashMap<ForecastPoint, Integer> fp) {
        ForecastPoint best = null;
        for (ForecastPoint next : fp.keySet()) {
            // The strict comparison keeps the earliest key in insertion order on ties. An empty
            // map returns null.
            if (best == null || fp.get(next) > fp.get(best)) {
                best = next;
            }
        }
        return best;
    }
}
