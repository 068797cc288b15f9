/*
 * A 500 by 500 actor group showing the game logo sprite. It chooses TextureEnum.LOGO when
 * Constants.FLAVOUR is UKGameFlavour and LOGO_US otherwise.
 */
package com.quavolia.politics;

import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.Random;

public class Logo extends GameCoreActorGroup {
	private ArrayList<GameCoreActor> cards = new ArrayList<>();
	private Random random = new Random();
	private GameCoreActor front;
	private float baseY;
	private int frames;

	public Logo(final Assets assets) {
		super(500, 500, assets.getSprite(Constants.FLAVOUR.equals(UKGameFlavour.class) ? TextureEnum.LOGO : TextureEnum.LOGO_US));
	}
}
