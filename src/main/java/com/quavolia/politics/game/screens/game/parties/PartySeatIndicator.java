/*
 * Draws a 200x100 badge showing how many seats a party holds. The background is the party colour
 * at half brightness, with a full-colour square at the left and a half-transparent logo. A label
 * shows the seat count right-aligned. refresh(int) stores the count and redraws the label.
 */
package com.quavolia.politics.game.screens.game.parties;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.TextureEnum;

public class PartySeatIndicator extends GameCoreActorGroup
{

	private Assets assets;
	private Party party;
	private int seatCount;
	private GameCoreActor seats;
	private Label text;
	private GameCoreActor logo;

	public PartySeatIndicator(Assets assets, Party party)
	{
		super(200, 100, assets.getSprite(TextureEnum.SQUARE));
		this.assets = assets;
		this.party = party;
		// Halving each channel darkens the colour, e.g. (0.8, 0.2, 0.4) becomes (0.4, 0.1, 0.2).
		setColor(party.getColor().getRed() / 2f, party.getColor().getGreen() / 2f, party.getColor().getBlue() / 2f, 1f);
		seats = new GameCoreActor(200, 100, assets.getSprite(TextureEnum.SQUARE));
		seats.setColor(party.getColor().getRed(), party.getColor().getGreen(), party.getColor().getBlue(), 1f);
		// Making the width equal the height (100) turns the bar into a square.
		seats.setWidth(getHeight());
		addActor(seats);

		text = new Label("T", assets.getSkin());
		addActor(text);
		logo = new GameCoreActor(getHeight(), getHeight(), Assets.getPartySprite(assets, party));
		logo.setColor(1, 1, 1, 0.5f);
		addActor(logo);
		refresh();

	}

	public void refresh(int seatCount)
	{
		this.seatCount = seatCount;
		text.setText("" + seatCount);
		// Sizing the label to its preferred width first makes right alignment at x 185 match the
		// real text width.
		text.setWidth(text.getPrefWidth());
		text.setPosition(getWidth() - 15, 60, Align.right);

	}

	public int getSeatCount()
	{
		return seatCount;
	}

	public Party getParty()
	{
		return party;
	}

}
