/*
 * A contract for an actor that is told when it becomes visible or hidden, and that exposes its
 * stage, position and size.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface OnOffVisibleActor {
    
    public void onVisible();
    
    public void onNotVisible();
    
    public Stage getStage();
    
    public float getX();
    
    public float getY();
    
    public float getWidth();
    
    public float getHeight();
    
}
