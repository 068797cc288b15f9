/*
 * Lets callers get a card's seat and call its two refresh methods.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.dralania.gamemodel.SeatStateHolder;

public interface SeatCardI {

    public SeatStateHolder getSeat();

    public void refresh();

    public void refreshPoll();


}
