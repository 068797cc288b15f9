/*
 * Seat icon for the parliament scene: a 225 by 300 politician icon with its attributes hidden and
 * a 60-high strip along the bottom that shows the vote. Parliament builds one per seated
 * politician. PolicyVotePar calls setVote as each vote is revealed and resetVote before each new
 * proposal.
 */
package com.quavolia.politics.game.screens.parliament;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.seats.PoliticianIcon;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;

public class PoliticianVoteIcon extends PoliticianIcon {

	private GameCoreActor voteTextBack;
	private Label voteText;

	public PoliticianVoteIcon(Assets assets, Politician politician) {
		// A politician with no seat state holder in the nation gets a null seat state instead of a
		// lookup on null.
		super(
				assets,
				politician,
				politician
						.getSeatStateHolder(PoliticsGame.getGameModel()
								.getNation()) == null ? null : politician
						.getSeatStateHolder(PoliticsGame.getGameModel()
								.getNation()).getSeatState(SeatType.ASSIGNABLE),
				225, 300);

		voteTextBack = new GameCoreActor(getWidth(), 60,
				assets.getSprite(TextureEnum.SQUARE));
		voteTextBack.setPosition(0, 0);
		voteTextBack.setColor(0, 0, 0, 0.8f);
		addActor(voteTextBack);

		voteText = new Label("", assets.getSkin());
		voteText.setFontScale(0.8f);
		addActor(voteText);

		setAttributesVisible(false);
		
		resetVote();

	}

	public void setVote(Policy.Vote vote) {
		voteText.setText(vote.getName());
		voteTextBack.setColor(Assets.getFractionColor(vote.getColorFraction()));

		// White text on a dark strip, dark text otherwise.
		boolean isDark = Assets.isColorDark(voteTextBack.getColor());
		voteText.setColor(isDark ? Assets.WHITE : Assets.DARK);
		voteText.setSize(voteText.getPrefWidth(), voteText.getPrefHeight());
		// The label is sized to its preferred size first, so Align.center puts its middle at half
		// the icon width, 40 up.
		voteText.setPosition(getWidth() / 2, 40, Align.center);

	}

	/**
	 * A grey strip with empty text marks a vote not yet shown; the constructor also calls this so
	 * new icons start in that state.
	 */
	public void resetVote() {
		voteTextBack.setColor(0.5f, 0.5f, 0.5f, 1);
		voteText.setText("");
	}

	@Override
	public boolean shouldGetChangeSign() {
		return false;
	}

}
