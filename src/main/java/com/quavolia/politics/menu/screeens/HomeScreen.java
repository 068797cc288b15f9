/*
 * Menu screen. Each show() builds a fresh content container, into which menu panels are swapped,
 * and adds a controls overlay. Key releases go either to back navigation or to the current panel.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.Controls;
import com.dralania.gamemodel.GameModel;

public class HomeScreen extends AbstractScreen {

	private GameCoreScreenContent contentGroup;
	private PoliticsGame politicsGame;
	
	public HomeScreen(PoliticsGame politicsGame, Viewport viewport, GameModel gameModel) {
		super(politicsGame, viewport);
		this.politicsGame = politicsGame;
	}

	@Override
	public void show() {
		super.show();
		contentGroup = new GameCoreScreenContent();
		contentGroup.setPosition(0, 0);
		addActor(contentGroup);
		
		Controls controls = new Controls(politicsGame.getAssets(), this, true);
		addActor(controls);
	}

	/**
	 * Null until show() has run.
	 */
	@Override
	public GameCoreScreenContent getScreenContent() {
		return contentGroup;
	}

	@Override
	public void refresh() {
		contentGroup.refresh();
	}
	
	@Override
	 public boolean keyUp(int keyCode) {
		 // BACK and BACKSPACE both go back; LEFT and RIGHT are forwarded to the current panel's
		 // keyDown, though this fires on release; other keys return false and stay unhandled.
		 switch(keyCode){
		 case Keys.BACK:
		 case Keys.BACKSPACE:
			 back();
			 return true;
		 case Keys.RIGHT:
		 case Keys.LEFT:
			 getScreenContent().getCurrentContent().keyDown(keyCode);
			 return true;
		 }
		 
		 return false;
	}

}
