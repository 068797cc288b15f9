/*
 * A touchable banner sprite, sized to 900 by 439, that opens its stored URL through
 * Gdx.net.openURI when tapped.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;

public class Advert extends GameCoreActorGroup {
	
	private Assets assets;
	private String url;

	public Advert(Assets assets, Sprite sprite, String url) {
		super(sprite);
		this.assets = assets;
		this.url = url;
		getSprite().setWidth(900);
		getSprite().setHeight(439);
	}
	
	@Override
	public void onTouch() {
		Gdx.net.openURI(url);
	}

}
