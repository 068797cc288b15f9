/*
 * Builds the edit screen for one Party: a background, a title, an editable party card, and Save
 * and Cancel buttons that return to the home screen. The card's name and color controls write
 * straight into the Party passed to the constructor and then refresh the card, so every edit lands
 * on that shared model object at once. Save goes back and then refreshes the home screen content,
 * while Cancel only goes back. The card's three attribute bars read their values from the same
 * party's target getters.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.game.background.GameBackground;
import com.quavolia.politics.game.screens.game.parties.PartyCard;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute2;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Party;

public class PickPartyEditGroup extends GameCoreGroup {
	private EditPartyCard partyCard;
	private Label title;
	private Assets assets;
	private GameButton save;
	private GameButton cancel;
	private Party party;
	private HomeScreen homeScreen;
	
	public PickPartyEditGroup(Assets assets, HomeScreen homeScreen, Party party) {
		this.assets = assets;
		this.homeScreen = homeScreen;
		this.party = party;
		
		addActor(new GameBackground(assets, homeScreen, null));
		
		title = new Label("Edit Party", assets.getSkin());
		title.setFontScale(1.5f);
		title.setSize(title.getPrefWidth(), title.getPrefHeight());
		// Align.center makes the given point the label's centre, so the title is centred
		// horizontally and its centre sits 200 units below the top edge.
		title.setPosition(PoliticsGame.getWidth() / 2, PoliticsGame.getHeight() - 200, Align.center);
		addActor(title);
		
		partyCard = new EditPartyCard(party);
		// Centres the card horizontally and puts its top edge 50 units below the title's bottom
		// edge. For example, on a 1920-wide screen with a 600-wide card, x = 960 - 300 = 660.
		partyCard.setPosition(PoliticsGame.getWidth() / 2 - partyCard.getWidth() / 2, title.getY() - 50 - partyCard.getHeight());
		partyCard.setShowSubHeadingInfo(false);
		
		addActor(partyCard);
		
		save = new GameButton(assets, "Save", 400, 200) {
			public void onTouch() {
				super.onTouch();
				// Going back first and then refreshing the home content lets the screen shown next
				// display the name and color already written into the party.
				homeScreen.back();
				homeScreen.getScreenContent().refresh();
			}
		};
		// The buttons are mirrored 900 units either side of the centre. With 400-wide buttons,
		// Save's left edge is at width/2 - 1100 and Cancel's is at width/2 + 700.
		save.setPosition(PoliticsGame.getWidth() / 2 - save.getWidth() / 2 - 900, 150);
		addActor(save);
		
		cancel = new GameButton(assets, "Cancel", 400, 200) {
			public void onTouch() {
				homeScreen.back();
			}
		};
		cancel.setPosition(PoliticsGame.getWidth() / 2 - save.getWidth() / 2 + 900, 150);
		addActor(cancel);
	}

	public void refresh() {
		
	}
	
	/**
	 * Pairs a display name with a libGDX Color for the color SelectBox, which labels each item
	 * through toString, so only the name is shown.
	 */
	class PickColor {
		private String name;
		private Color color;
		
		public PickColor(String name, Color color) {
			this.name = name;
			this.color = color;
		}
		
		public String toString() {
			return name;
		}
	}
	
	/**
	 * A PartyCard built with a null second argument that takes its attribute bars from the
	 * enclosing party, hides the reputation, and adds the name and color editors.
	 */
	public class EditPartyCard extends PartyCard {

		public EditPartyCard(Party party) {
			super(PickPartyEditGroup.this.assets, null, party);

			// Runs after the super constructor so that getWidth() already reflects the card's
			// size. During this call the outer partyCard field is still null, because it is
			// assigned only after this constructor returns.
			setupButtons();
		}

		public CardAttribute2 getConservativeAttribute() {
			// Each attribute getter builds a fresh two-ended bar whose position comes from the
			// party's target value. Here the ends are Liberal and Conservative.
			return new CardAttribute2(PickPartyEditGroup.this.assets, "Liberal", "Conservative", this, PickPartyEditGroup.this.party.getConservativeTarget());
		}
		
		public CardAttribute2 getCapitalistAttribute() {
			return new CardAttribute2(PickPartyEditGroup.this.assets, "Socialist", "Capitalist", this, PickPartyEditGroup.this.party.getCapitalistTarget());
		}

		public CardAttribute2 getWealthyAttribute() {
			return new CardAttribute2(PickPartyEditGroup.this.assets, "Poor", "Wealthy", this, PickPartyEditGroup.this.party.getWealthTarget());
		}
		
		public void setupButtons() {
			GameButton button = new GameButton(PickPartyEditGroup.this.assets, "Edit Name", 400, 250) {
				public void onTouch() {
					super.onTouch();
					
					// On confirm, the typed text becomes the party name and the card is redrawn.
					// On cancel, nothing changes.
					Input.TextInputListener listener = new Input.TextInputListener() {
						public void input(String text) {
							PickPartyEditGroup.this.party.setName(text);
							PickPartyEditGroup.this.partyCard.refresh();
						}
						
						public void canceled() {
							
						}
					};
					
					// Opens the platform text-input dialog, prefilled with the current name and
					// with an empty hint. The listener is called later, once the user answers.
					Gdx.input.getTextInput(listener, "Set new Party name", PickPartyEditGroup.this.party.getName(), "");
				}
			};
			// The name button and the color box are both 400 wide and sit 500 apart. With a
			// 1000-wide card, the button spans x 50 to 450 and the box spans 550 to 950.
			button.setPosition(getWidth() / 2 - button.getWidth() / 2 - 250, 50);
			addActor(button);
			
			final SelectBox.SelectBoxStyle selectBoxStyle = PickPartyEditGroup.this.assets.getSelectBoxStyle(PickPartyEditGroup.this.assets);
			final SelectBox<PickColor> editColor = new SelectBox<PickColor>(selectBoxStyle);
			editColor.addListener( new ChangeListener() {
				@Override
				public void changed (ChangeEvent event, Actor actor) {
					// Converts the chosen libGDX Color into the party's color type. The null check
					// covers any change event fired while the outer partyCard field is not yet
					// assigned.
					PickPartyEditGroup.this.party.setColor(Assets.convertColor(editColor.getSelected().color));
					if (PickPartyEditGroup.this.partyCard != null) {
						PickPartyEditGroup.this.partyCard.refresh();
					}
				}
			});
			
			editColor.setWidth(400);
			editColor.setHeight(250);
			editColor.setPosition(getWidth() / 2 - button.getWidth() / 2 + 250, 50);
			
			// The first entry keeps the party's current color as the prompt item
			PickColor[] colors = new PickColor[] {
					new PickColor("   Edit Color", Assets.convertColor(PickPartyEditGroup.this.party.getColor())),
					new PickColor("Black", Color.BLACK),
					new PickColor("Brown", Color.BROWN),
					new PickColor("Blue", Color.BLUE),
					new PickColor("Gold", Color.GOLD),
					new PickColor("Gray", Color.GRAY),
					new PickColor("Gold", Color.GOLD),
					new PickColor("Green", Color.GREEN),
					new PickColor("Lime", Color.LIME),
					new PickColor("Maroon", Color.MAROON),
					new PickColor("Navy", Color.NAVY),
					new PickColor("Orange", Color.ORANGE),
					new PickColor("Red", Color.RED),
					new PickColor("Pink", Color.PINK),
					new PickColor("Purple", Color.PURPLE),
					new PickColor("Sky", Color.SKY),
					new PickColor("Tan", Color.TAN),
					new PickColor("Yellow", Color.YELLOW)
					};
			
			// The box first shows the prompt entry. Picking that entry again reapplies the party's
			// current color.
			editColor.setItems(colors);
			
			addActor(editColor);
		}

		public float getHolderY() {
			return 245;
		}

		protected boolean showReputation() {
			return false;
		}
	}
}
