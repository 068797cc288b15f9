/*
 * SeatState calls these after it has added or removed a politician.
 */
package com.dralania.gamemodel;

interface SeatStateListener {

    void onPoliticianAdded(Politician politician);

    void onPoliticianRemoved(Politician politician);

}
