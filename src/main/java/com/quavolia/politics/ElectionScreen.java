/*
 * Builds the election screen from every county of the nation, collecting each county's ASSIGNABLE
 * and UNASSIGNABLE seat states into two lists. The house count runs first. Its Continue either
 * adds a presidential count on the same screen, when the game flavour has a president, or goes to
 * the donations screen.
 */
package com.quavolia.politics;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.common.collect.Lists;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatType;

import java.util.List;

public class ElectionScreen extends AbstractScreen {

	public ElectionScreen(final PoliticsGame game, Viewport viewport, final GameModel gameModel) {
		super(game, viewport);
		List<SeatState> seatStates = Lists.newArrayList();
		List<SeatState> unassignableSeats = Lists.newArrayList();
		for (County county : PoliticsGame.getGameModel().getNation().getCounties()) {
			seatStates.add(county.getSeatState(SeatType.ASSIGNABLE));
			unassignableSeats.add(county.getSeatState(SeatType.UNASSIGNABLE));
		}
		this.addActor(new Election(this, game.getAssets(), game, gameModel, seatStates, false) {
			@Override
			void onContinue(PoliticsGame game) {
				if (gameModel.getNation().getCreateGameOptions().getGameFlavour().hasPresident()) {
					// The presidential count reuses this screen; its Continue leads to the
					// donations screen.
					addActor(new Election(ElectionScreen.this, game.getAssets(), game, gameModel, unassignableSeats, true) {
						@Override
						void onContinue(PoliticsGame game) {
							game.setDonationsScreen();
						}
					});
				} else {
					game.setDonationsScreen();
				}
			}
		});
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public GameCoreScreenContent getScreenContent() {
		return null;
	}

}
