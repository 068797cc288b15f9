/*
 * Pairs a county with the sprite that draws it, so GameMap can match map seats against that county
 * when colouring.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.dralania.gamemodel.County;

public class GameMapSeat extends GameCoreActorGroup {
    private County seat;

    public GameMapSeat(County seat, Sprite sprite) {
        super(sprite);
        this.seat = seat;
    }

    public County getSeat() {
        return seat;
    }
}
