package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

class PoliticsGameVariations extends GameCoreGroup {
	
	/**
	 * Slides a red banner into view at the bottom of the home group. Touching it opens the first
	 * variation's URL in the browser, and each variation adds a caption and a flag that size the
	 * banner. The group adds itself to home before anything else so that it is shown as soon as it
	 * is built.
	 */
	public PoliticsGameVariations(final Assets assets, MenuHomeGroup home, final Variation... variations) {
		home.addActor(this);
		
		// The 1600 width is only a starting value, because the loop resets it to fit the content.
		GameCoreActorButton button = new GameCoreActorButton(1600, 125, assets.getSprite(TextureEnum.SQUARE)) {
			public void onTouch() {
				super.onTouch();
				Gdx.net.openURI(variations[0].url);
			}
		};
		button.setColor(Assets.getRedColor());
		addActor(button);
		
		setHeight(button.getHeight());
		
		// Each pass puts its info group at (32, 0) and resizes the button to the info width plus
		// 64, giving 32 units of padding on each side. The final width comes from the last
		// variation. Example: a 900-wide caption puts the flag at x 932, the info width at 1092,
		// and the button at 1156.
		for (Variation variation : variations) {
			GameCoreGroup info = new GameCoreGroup() {
				public void refresh() {
					
				}
			};
			
			Label buttonText = new Label("Click here to play Big Politics Inc. " + variation.edition, assets.getSkin());
			buttonText.setTouchable(Touchable.disabled);
			info.addActor(buttonText);
			
			GameCoreActor flag = new GameCoreActor(160, 80, assets.getSprite(variation.flag));
			flag.setTouchable(Touchable.disabled);
			info.addActor(flag);
			
			// With Align.left, the caption's left edge is at x 0 and its vertical centre is at y
			// 80. The flag's centre is at y 60, 32 units to the right of the caption.
			buttonText.setPosition(0, 80, Align.left);
			flag.setPosition(buttonText.getX() + buttonText.getWidth() + 32, 60, Align.left);
			info.setWidth(flag.getX() + flag.getWidth());
			addActor(info);
			
			info.setPosition(32, 0);
			
			button.setWidth(info.getWidth() + 64);
			setWidth(button.getWidth());
		}
		// Align.bottom makes x the group's horizontal centre and y its bottom edge, so the banner
		// sits centred on the screen's bottom edge.
		setPosition(PoliticsGame.getWidth() / 2, 0, Align.bottom);
		// The banner first jumps 200 units down out of view, waits a quarter second, and then
		// eases back up 200 units over half a second.
		addAction(Actions.sequence(Actions.moveBy(0, -200), Actions.delay(.25f), Actions.parallel(Actions.moveBy(0, 200, .5f, Interpolation.smooth))));
	}

	/**
	 * Holds the caption suffix, the URL and the flag texture. The outer class reads the private
	 * fields directly, which Java allows for nested classes.
	 */
	static class Variation {
		private String edition;
		private String url;
		private TextureEnum flag;
		
		public Variation(String edition, String url, TextureEnum flag) {
			this.edition = edition;
			this.url = url;
			this.flag = flag;
		}
	}

	@Override
	public void refresh() {
		
	}
}
