/*
 * A scene2d actor holding a public placeholder string, which getString returns, plus a method that
 * always returns true.
 */
package com.quavolia.gamecore;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameCoreTest extends Actor {

    public String test = "***";

    public String getString(){
        return test;
    }

    /**
     * @return
     * always true
     */
    public boolean someLibraryMethod(){
        return true;
    }
}
