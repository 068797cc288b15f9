/*
 * Builds a full-size detail card for one voter. The card holds a face with an age and county
 * subheading, three attribute rows, up to four past-election strips and a quoted paragraph about
 * whom the voter leans towards. The quote starts from the forecast candidate for the voter's
 * county seat, may swap in the party leader, and then names the attribute on which that politician
 * is closest to the voter. All layout happens once in the constructor; refresh only rewrites the
 * subheading text.
 */
package com.quavolia.politics.game.screens.game.voters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.SubHeading;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute;
import com.quavolia.politics.game.screens.game.seats.PersonFace;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;
import com.dralania.util.NameUtils;

import java.util.ArrayList;
import java.util.List;

public class VoterLargeCard extends Card {

	private AbstractScreen screen;
	private Voter voter;
	private SubHeading subHeading;
	private ArrayList<CardAttribute> cardAttributes;
	private List<Voter.VoterElection> voterElections;
	private ArrayList<VoterElectionBox> voterElectionBoxes;

	public VoterLargeCard(Assets assets, AbstractScreen screen, Voter voter) {
		// The card is 80 narrower than the screen and 430 shorter, so a 1920 by 1080 screen gives
		// 1840 by 650.
		super(assets, voter.getName() + " - "
				+ voter.getCounty().getName(), PoliticsGame.getWidth() - 80,
				(PoliticsGame.getHeight() - 300) - 130, assets
						.getSprite(TextureEnum.SQUARE));

		this.screen = screen;

		this.voter = voter;

		setPosition(40, 10);

		subHeading = new SubHeading(assets, new PersonFace(assets, voter, 200,
				200), assets.getSprite(TextureEnum.SQUARE), getWidth(), 200);
		// The subheading's top edge meets the header's bottom edge.
		subHeading.setPosition(0, getHeader().getY() - subHeading.getHeight());
		Color c = new Color(0.25f, 0.25f, 0.25f, 1);
		getHeader().setColor(c);
		subHeading.setBackgroundColor(c);
		addActor(subHeading);

		cardAttributes = new ArrayList<CardAttribute>();
		cardAttributes.add(new CardAttribute(assets, voter
				.getAttribute(AttributeEnum.CONSERVATIVE)));
		cardAttributes.add(new CardAttribute(assets, voter
				.getAttribute(AttributeEnum.CAPITALIST)));
		cardAttributes.add(new CardAttribute(assets, voter
				.getAttribute(AttributeEnum.WEALTHY)));

		for (int i = 0; i < cardAttributes.size(); i++) {
			// Rows step down by 80 from y 600, giving 600, 520 and 440.
			cardAttributes.get(i).setPosition(-120,
					(600 - (i * 80)));
			addActor(cardAttributes.get(i));
		}

		voterElectionBoxes = new ArrayList<VoterElectionBox>();
		voterElections = voter.getVoterElections();
		// newest elections first, at most four
		for (int i = 0; i< voterElections.size() && i < 4; i++) {
			// The index counts back from the end of the list, so a voter with six elections shows
			// entries 5, 4, 3 and 2.
			VoterElectionBox electionBox = new VoterElectionBox(assets, voterElections.get(voterElections.size() - 1 - i));
			voterElectionBoxes.add(electionBox);
			// Each box sits one box height below the previous one; with 100-high boxes the y
			// values are 300, 200, 100 and 0.
			electionBox.setPosition(15, 300 - (electionBox.getHeight() * i));
			addActor(electionBox);
		}

		Politician mainPolitician = voter.getForecastPolitician(voter
				.getCounty().getSeatState(SeatType.ASSIGNABLE));
		// When the party has no leader, only the local candidate is compared and quoted.
		Politician leader = mainPolitician.getParty().getLeader();
		String quote = "I live in " + voter.getCounty().getName()
				+ " and I'm thinking about voting for "
				+ mainPolitician.getParty().getName() + " in "
				+ NameUtils.getYear(PoliticsGame.getGameModel(), NameUtils.getNextElectionTurn(PoliticsGame.getGameModel()))
				+ ".";

		// The comparison below treats a smaller diff as a closer match: a leader at 3 beats a
		// candidate at 5, and 4 against 4 also goes to the leader.
		int diff = mainPolitician.getDiffWithRep(
				PoliticsGame.getGameModel().getNation(), voter, false);
		if (leader != null) {
			int leaderDiff = leader.getDiffWithRep(
					PoliticsGame.getGameModel().getNation(), voter, false);

			// the leader wins unless the local candidate is strictly closer
			boolean partyFirst = leaderDiff <= diff;

			String s = "";
			if (partyFirst)
				s = "I'm more of a fan of the leader " + leader.getName()
						+ " than my local candidate to be honest.";
			else
				s = "I'm a fan of my local candidate "
						+ mainPolitician.getName()
						+ " rather than the leader to be honest.";

			quote += " " + s;
			// From here on mainPolitician is the favoured politician, so the closing sentence
			// praises the person the quote just named.
			mainPolitician = (partyFirst ? leader : mainPolitician);
		}

		AttributeEnum attribute = mainPolitician.getClosestAttribute(
				PoliticsGame.getGameModel().getNation(), voter);
		// A value of 9 reads as the attribute's anti-name, and 10 or more as its own name.
		String score = (voter.getAttribute(attribute).getIntValue(
				PoliticsGame.getGameModel().getNation()) < 10) ? attribute
				.getAntiName() : attribute.getName();
		quote += "\n\n" + "I really like how " + score + " "
				+ mainPolitician.getName()
				+ " is, very similar to myself.";

		Label text2 = new Label("\"" + quote + "\"", assets.getSkin());
		text2.setFontScale(0.75f);
		text2.setWrap(true);
		// The text wraps at 1600 wide and is anchored by its top-left corner, 320 below the card's
		// top.
		text2.setWidth(2 * 800);
		text2.setHeight(text2.getPrefHeight());
		text2.setPosition(900, getHeight() - 320, Align.topLeft);
		addActor(text2);

		refresh();
		refreshButtons();
	}

	@Override
	public void refresh() {
		// Age is taken at the model's current turn; a voter without a county gets an empty second
		// line.
		String s = "Voter (Age " + voter.getAge(PoliticsGame.getGameModel().getTurn()) + ")" + "\n"
				+ (voter.getCounty() == null ? "" : voter.getCounty().getName());
		subHeading.setText(s);
	}

}
