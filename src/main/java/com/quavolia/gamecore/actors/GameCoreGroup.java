/*
 * An abstract non-transforming group used as screen content, which keeps a link to the content
 * shown before it. Subclasses must implement refresh and can override keyDown and onBack. By
 * default keys are not handled and onBack returns true.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.quavolia.gamecore.screens.GameCoreScreen;

public abstract class GameCoreGroup extends Group implements Refreshable{
    
    private GameCoreGroup previousScreen;
    
    public GameCoreGroup() {
        setTransform(false);
    }
    
    public void setPreviousScreen(GameCoreGroup gameCoreGroup){
        previousScreen = gameCoreGroup;
    }
    
    public void setPreviousScreen(GameCoreScreen gameCoreScreen){
        // Stores whatever content the given screen shows at the moment of the call.
        previousScreen = gameCoreScreen.getScreenContent().getCurrentContent();
    }
    
    public GameCoreGroup getPreviousScreen(){
        return previousScreen;
    }
    
    public boolean keyDown (int keycode){
        return false;
    }

    public boolean onBack() {
		return true;
    }

    @Override
    public abstract void refresh();
}
