/*
 * Draws a card for one party. It shows the name and colour in the header, and a logo subheading
 * giving the leader's role and name, the seat count and politicians against slots. It also shows
 * the leader's face and a set of attribute bars. The constructor builds the subheading once, then
 * calls refresh and refreshButtons. refresh rebuilds the leader face and attribute holder on every
 * call, removing the previous ones first so repeated refreshes do not stack actors. Subclasses can
 * change the holder height and drop the reputation bar through the overridable hooks.
 */
package com.quavolia.politics.game.screens.game.parties;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.SubHeading;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute2;
import com.quavolia.politics.game.screens.game.politicians.CardAttributeHolder;
import com.quavolia.politics.game.screens.game.politicians.CardModifier;
import com.quavolia.politics.game.screens.game.seats.PersonFace;
import com.quavolia.politics.util.Assets;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;

public class PartyCard extends Card
{

	private Assets assets;
	private Party party;

	private PersonFace leaderFace;
	private SubHeading subHeading;
	private ArrayList<CardModifier> cardModifiers;
	private boolean showSubHeadingInfo = true;
	private CardAttributeHolder holder;
	private GameModel gameModel;

	public PartyCard(Assets assets, GameModel gameModel, Party party)
	{
		super(assets, party.getName(), assets.getSprite(TextureEnum.CURVED_SQUARE));
		this.assets = assets;
		this.gameModel = gameModel;
		this.party = party;
		Sprite s = Assets.getPartySprite(assets, party);
		subHeading = new SubHeading(assets, new GameCoreActor(200, 200, s), assets.getSprite(TextureEnum.SQUARE), this.getWidth(), 200);
		// Places the subheading directly below the header.
		subHeading.setPosition(0, getHeader().getY() - subHeading.getHeight());
		subHeading.setIconAlpha(0.75f);
		addActor(subHeading);
		refresh();
		refreshButtons();
	}

	@Override
	public void refresh()
	{
		getHeader().setText(party.getName());
		getHeader().setColor(Assets.convertColor(party.getColor()));
		subHeading.setBackgroundColor(Assets.convertColor(party.getColor()));
		Politician leader = party.getLeader();
		// Without a game model, or with info switched off, the subheading text is blanked but its
		// colour is still updated.
		if (showSubHeadingInfo() && gameModel != null)
		{
			GameFlavour gameFlavour = gameModel.getNation().getCreateGameOptions().getGameFlavour();
			// The party leader is called by the flavour's leader role name only if they are also
			// the nation's leader. Otherwise the shorter candidate role name is used.
			String role = gameModel.getNation().getLeader().equals(leader) ? gameFlavour.getLeaderRoleName() : gameFlavour.getLeaderCandidateRoleShortName();
			// Gives three lines, e.g. "Role: Name", "House seats: 3" and "Politicians: 5 / 8". A
			// null leader leaves the name part empty.
			subHeading.setText(role + ": " + (leader != null ? leader.getName() : "") + "\n" + gameFlavour.getElectedHouseName() + " seats: " + party.getSeatedPoliticiansAtAssignedSeats(PoliticsGame.getGameModel().getNation()).size() + "\nPoliticians: " + party.getPoliticians().size() + " / " + party.getSlots());

		}
		else
		{

			subHeading.setText("");
		}
		// The old face is removed first. A new one is always built, even for a null leader, but it
		// is added only when a leader exists.
		if (leaderFace != null)
		{
			this.removeActor(leaderFace);
		}
		leaderFace = new PersonFace(assets, leader, 250, 250);
		// Right-aligned: with a 250-wide face, x is the card width minus 250.
		leaderFace.setPosition(getWidth() - leaderFace.getWidth(), 695);
		if (leader != null)
		{

			addActor(leaderFace);
		}
		ArrayList<CardAttribute2> attributes = new ArrayList<CardAttribute2>();

		attributes.add(getConservativeAttribute());
		attributes.add(getCapitalistAttribute());
		attributes.add(getWealthyAttribute());

		// Reputation is signed, so its bar is given green for positive values and red for negative
		// ones.
		if (showReputation())
		{
			CardAttribute2 reputation = new CardAttribute2(assets, "Reputation", "Reputation", this, party.getReputation());
			attributes.add(reputation);
			reputation.getBar().setPositiveColour(Assets.ATT_GREEN_COLOUR);
			reputation.getBar().setNegativeColour(Assets.ATT_RED_COLOUR);
		}
		// Same replace-not-stack rule as the leader face.
		if (holder != null)
		{
			removeActor(holder);
		}
		holder = new CardAttributeHolder(attributes);
		holder.setPosition(50, getHolderY());
		holder.refresh();
		addActor(holder);
		if (cardModifiers != null)
		{
			for (int i = 0; i < cardModifiers.size(); i++)
			{
			}
		}
		cardModifiers = new ArrayList<CardModifier>();

		for (Modifier m : party.getModifiers())
		{
			cardModifiers.add(new CardModifier(assets, m));
		}
		// Lays modifiers out in a row at y 300. For a width of 100, x is 50, 200, 350 and so on.
		for (int i = 0; i < cardModifiers.size(); i++)
		{
			cardModifiers.get(i).setPosition((cardModifiers.get(i).getWidth() + 50) * i + 50, 300);
		}
	}

	public CardAttribute2 getConservativeAttribute()
	{
		return new CardAttribute2(assets, getParty().getAttribute(AttributeEnum.CONSERVATIVE), this);
	}

	public CardAttribute2 getCapitalistAttribute()
	{
		return new CardAttribute2(assets, getParty().getAttribute(AttributeEnum.CAPITALIST), this);
	}

	public CardAttribute2 getWealthyAttribute()
	{
		return new CardAttribute2(assets, getParty().getAttribute(AttributeEnum.WEALTHY), this);
	}

	public Party getParty()
	{
		return party;
	}

	public boolean showSubHeadingInfo()
	{
		return showSubHeadingInfo;
	}

	/**
	 * Refreshes at once so the change is visible without another call.
	 */
	public void setShowSubHeadingInfo(boolean showSubHeadingInfo)
	{
		this.showSubHeadingInfo = showSubHeadingInfo;
		refresh();
	}

	public float getHolderY()
	{
		// Evaluates to 130.
		return 310 - 180;
	}

	public PartyCard getThis()
	{
		return this;
	}

	/**
	 * Override to return false and omit the reputation bar.
	 */
	protected boolean showReputation()
	{
		return true;
	}

}
