/*
 * Draws one past-election entry for a voter: a wide strip tinted with the party's colour and
 * labelled with the election year and the party name. The label's text colour is picked to
 * contrast with that tint.
 */
package com.quavolia.politics.game.screens.game.voters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;
import com.dralania.util.NameUtils;

public class VoterElectionBox extends GameCoreActorGroup {

	public VoterElectionBox(Assets assets, Voter.VoterElection voterElection) {
		super(800, 100, assets.getSprite(TextureEnum.SQUARE));

		Color c = Assets.convertColor(voterElection.getParty().getColor());
		setColor(c);

		Label heading = new Label(NameUtils.getYear(
			PoliticsGame.getGameModel(),
			voterElection.getElection())
			+ " - "
			+ voterElection.getParty().getName(),
			assets.getSkin());
		heading.setPosition(10, 0);
		if (Assets.isColorDark(c))
			heading.setColor(Assets.WHITE);
		else
			heading.setColor(Assets.DARK);

		addActor(heading);

	}

	/**
	 * Left empty because the strip's content is fixed when it is built.
	 */
	@Override
	public void refresh() {

	}

}
