/*
 * One selectable 600 by 600 party card in the picker. Its header and subheading take the party's
 * colour and icon, three bars show the party's conservative, capitalist and wealth targets, and a
 * tick overlay covers the card. Tapping the overlay makes the carousel dim every card, then
 * restores this one and records its party as the user party in the carousel's CreateGameOptions.
 * Edit swaps the screen content to an editor for this party, and refresh() re-reads the party's
 * name and colour.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.SubHeading;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute2;
import com.quavolia.politics.game.screens.game.politicians.CardAttributeHolder;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;

public class PickPartyCard extends Card {
	
	private SubHeading subHeading;
	private GameCoreActorButton tick;
	private PickPartyCarousel pickPartyCarousel;
	private Party party;
	private GameButton edit;

	public PickPartyCard(final Assets assets, final HomeScreen homeScreen, final PickPartyCarousel pickPartyCarousel, Party party) {
		super(assets, party.getName(), 600, 600, assets.getSprite(TextureEnum.CURVED_SQUARE));
		this.pickPartyCarousel = pickPartyCarousel;
		this.party = party;
		
		Color color = Assets.convertColor(party.getColor());
		getHeader().setColor(color);
		
		Sprite partySprite = Assets.getPartySprite(assets, party);
		subHeading = new SubHeading(assets, new GameCoreActor(100, 100, partySprite), assets.getSprite(TextureEnum.SQUARE), getWidth(), 100);
		// Sits directly under the header.
		subHeading.setPosition(0, getHeader().getY() - subHeading.getHeight());
		subHeading.setBackgroundColor(color);
		subHeading.setIconAlpha(0.75f);
		getSubHeading().setAlpha(0.75f);
		addActor(subHeading);
		
		final ArrayList<CardAttribute2> attributes = new ArrayList<CardAttribute2>();
		// Each bar is labelled with the two ends of its scale and gets the party's target on it.
		attributes.add(new CardAttribute2(assets, "Liberal", "Conservative", party.getConservativeTarget(), 500, true, 0.65f));
		attributes.add(new CardAttribute2(assets, "Socialist", "Capitalist", party.getCapitalistTarget(), 500, true, 0.65f));
		attributes.add(new CardAttribute2(assets, "Poor", "Wealthy", party.getWealthTarget(), 500, true, 0.65f));
		
		CardAttributeHolder holder = new CardAttributeHolder(350, attributes);
		holder.setPosition(50, -75);
		addActor(holder);
		
		// The tick is as large as the card and is added after the subheading and attributes, so it
		// is hit first and the whole card acts as the select button.
		tick = new GameCoreActorButton(getWidth(), getHeight(), assets.getSprite(TextureEnum.TICK)){

			@Override
			public void onTouch() {
				// Reset must come first because it dims every card, this one included; the next
				// lines undo that for this card only.
				pickPartyCarousel.resetAllCardSelections();
				PickPartyCard.this.setColor(1f, 1f, 1f, 1f);
				// An alpha of 0.75 shows the tick and 0 hides it.
				PickPartyCard.this.tick.getColor().a = 0.75f;
				PickPartyCard.this.getSubHeading().setAlpha(0.75f);
				PickPartyCard.this.getSubHeading().setIconAlpha(0.75f);
				PickPartyCard.this.pickPartyCarousel.getCreateGameOptions().setUserParty(PickPartyCard.this.party);
			}
			
		};
		tick.setColor(Assets.BLUE_COLOUR);
		// Starts hidden, so no card looks selected until one is tapped.
		resetCardSelection();
		addActor(tick);
		
		edit = new GameButton(assets, "Edit", 200, 100){

			@Override
			public void onTouch() {
				super.onTouch();
				PickPartyEditGroup pickPartyEditGroup = new PickPartyEditGroup(assets, homeScreen, party);
				homeScreen.getScreenContent().setContent(pickPartyEditGroup, homeScreen);
			}
			
		};
		addActor(edit);
		// Centred 10 px below the card's bottom edge, outside the tick's area.
		edit.setPosition(getWidth()/2 - edit.getWidth()/2, -edit.getHeight() - 10);
		refresh();
	}
	
	@Override
	public void refresh() {
		getHeader().setText(party.getName());
		getHeader().setColor(Assets.convertColor(party.getColor()));
		subHeading.setBackgroundColor(Assets.convertColor(party.getColor()));
	}

	public SubHeading getSubHeading(){
		return subHeading;
	}

	public void resetCardSelection() {
		tick.getColor().a = 0f;
	}

}
