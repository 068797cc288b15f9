/*
 * Carousel holding one PickPartyCard per party in the shared CreateGameOptions' game start
 * position. It also clears the selection on every card before one is chosen.
 */
package com.quavolia.politics.menu.screeens;

import com.quavolia.politics.game.screens.game.politicians.CarouselGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.Party;

public class PickPartyCarousel extends CarouselGroup<PickPartyCard> {

	private Assets assets;
	private HomeScreen homeScreen;
	private CreateGameOptions createGameOptions;

	public PickPartyCarousel(HomeScreen homeScreen, CreateGameOptions createGameOptions,
			int leftRightPadding) {
		super(homeScreen.getPoliticsGame().getAssets(), leftRightPadding);
		this.assets = homeScreen.getPoliticsGame().getAssets();
		this.homeScreen = homeScreen;
		this.createGameOptions = createGameOptions;
		setup();
		removeAndCreateCards();
	}

	/**
	 * Existing cards are cleared first, so a repeat call rebuilds without duplicates;
	 * addRemoveCarouselAndControls runs after all cards are added.
	 */
	public void removeAndCreateCards() {
		clearBaseCards();
		
		for(Party party : createGameOptions.getGameStartPosition().getParties()){
			PickPartyCard partyCard = new PickPartyCard(assets, homeScreen, this, party){

				// Left empty so this hook adds nothing for picker cards.
				@Override
				protected void setupButtons() {
					
				}
				
			};
			addBaseCard(partyCard);
		}
		addRemoveCarouselAndControls();
	}

	public CreateGameOptions getCreateGameOptions() {
		return createGameOptions;
	}

	public void resetAllCardSelections() {
		// Hides every tick and dims card, icon and subheading sprite to 0.4 alpha; the tapped card
		// then restores itself.
		for(PickPartyCard card : getBaseCards()){
			card.resetCardSelection();
			card.setColor(1f, 1f, 1f, 0.4f);
			card.getSubHeading().setIconAlpha(0.4f);
			card.getSubHeading().getSprite().getColor().a = 0.4f;
		}
	}
	
}
