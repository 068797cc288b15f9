/*
 * Bribery view of a policy vote. It lays the seated politicians out as vote icons in two rows and
 * predicts each one's vote from the vote's diffs plus noise seeded by the turn. It also offers a
 * bar on which the user's party sets a coin bribe. Dragging the bar moves coins between the
 * party's purse and the vote's party-coin map, then asks the game screen to refresh.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.BarWithMarker;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.parliament.PoliticianVoteIcon;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.Politician;
import com.dralania.util.exception.ValidationException;

import java.util.List;
import java.util.Random;

import org.beelinelibgdx.actors.BeelineGroup;
import org.beelinelibgdx.actors.BeelineLabel;

class BriberyLargeCard extends BasePolicyLargeCard
{
	/**
	 * Noise width for the user's party; every other party uses 15.
	 */
	private static final int MAYBE_RANGE = 60;
	private final Random random;
	private final List<PoliticianVoteIcon> polIcons;
	private final BeelineLabel barLabel;
	private final BriberyBar briberyBar;
	private PolicyVote policyVote;
	/**
	 * Coins per bar step: slide value 10 means no bribe, and each step away adds 4 coins, positive
	 * for Yes and negative for No.
	 */
	private static final int BAR_COIN_MULTIPLER = 4;

	public BriberyLargeCard(final GameScreen gameScreen, final Policy policy, PolicyVote policyVote)
	{
		super(gameScreen, policy, policyVote);
		this.policyVote = policyVote;
		// Seeding with the turn number means a new card built in the same turn draws the same
		// noise sequence, though each refresh draws further values from it.
		random = new Random(PoliticsGame.getGameModel().getTurn());
		polIcons = Lists.newArrayList();

		final BeelineGroup seatedGroup = new BeelineGroup();
		addActor(seatedGroup);
		final BeelineGroup standingGroup = new BeelineGroup();
		addActor(standingGroup);
		int which = 0;

		// First half of the politicians goes into the upper row, the rest into the lower row
		for(int x = 0; x < PoliticsGame.getGameModel().getNation().getSeatedPoliticiansAtCounties().size(); x++ )
		{
			// With 7 politicians, half is 3: x 0..2 take columns 0..2 in the upper row, and x 3..6
			// take columns 0..3 in the lower row.
			int i = (which == 0 ? x : x - (PoliticsGame.getGameModel().getNation().getSeatedPoliticiansAtCounties().size() / 2));
			if (which == 0 && x == (PoliticsGame.getGameModel().getNation().getSeatedPoliticiansAtCounties().size() / 2))
			{
				which = 1;
				i = 0;
			}
			final Politician politician = PoliticsGame.getGameModel().getNation().getSeatedPoliticiansAtCounties().get(x);
			final PoliticianVoteIcon icon = new PoliticianVoteIcon(getAssets(), politician);
			polIcons.add(icon);
			icon.setPosition(i * (icon.getWidth() + 16), 0);
			BeelineGroup group = (which == 0 ? seatedGroup : standingGroup);
			group.setHeight(icon.getHeight());
			// The group grows to the right edge of its latest icon, so the top-centre alignment
			// below centres the whole row.
			group.setWidth(icon.getX() + icon.getWidth());
			group.addActor(icon);
		}

		seatedGroup.setPosition(getWidth() / 2, getHeight() - 160, Align.top);
		standingGroup.setPosition(getWidth() / 2, getHeight() - 500, Align.top);

		barLabel = new BeelineLabel("", getAssets().getSkin());
		addActor(barLabel);

		briberyBar = new BriberyBar(getAssets(), policyVote);
		briberyBar.setPosition(getWidth() / 2 - 500, 20, Align.bottom);
		addActor(briberyBar);

		refresh();
	}


	@Override
	public void refresh()
	{
		super.refresh();
		// Runs the vote again on every refresh, before the diffs below are read.
		policyVote.vote();
		for (final PoliticianVoteIcon polIcon : polIcons)
		{
			int maybeRange = MAYBE_RANGE;
			if (!polIcon.getPolitician().getParty().equals(PoliticsGame.getGameModel().getUserParty()))
			{
				maybeRange = 15;
			}
			// The noise is centred on 0. For the user's party that is -30..29 added to the vote
			// diff.
			final float diff = policyVote.getVoteDiffs().get(polIcon.getPolitician()) + random.nextInt(maybeRange) - maybeRange / 2;
			// Thresholds are half the range with integer division. For other parties 15/2 is 7 and
			// the noise is -7..7, so a diff of -5 plus noise -3 gives -8, which is below -7 and
			// reads Yes.
			final Policy.Vote vote = (diff < -maybeRange / 2 ? Policy.Vote.YES : (diff > maybeRange / 2 ? Policy.Vote.NO : Policy.Vote.MAYBE));
			polIcon.setVote(vote);
		}

		briberyBar.refresh();

		String barText = "";
		// A party with no entry in the map counts as having set no bribe.
		Integer coins = policyVote.getPartyCoins().get(PoliticsGame.getGameModel().getUserParty());

		if(null == coins)
			coins = 0;
		System.out.println("Coins: " + coins);

		if(coins > 0)
			barText = coins + " Coins bribe to vote Yes";
		else if(coins < 0)
			barText =  -coins + " Coins bribe to vote No";
		else
			barText = "No bribe set";


		barLabel.setText(barText);
		barLabel.setPositionAndResize(getWidth()/2, briberyBar.getY() + 72, Align.bottom);

	}

	/**
	 * Bar over the user's bribe, 1000 wide and 64 high, with slide value 10 as its neutral point;
	 * the 500 passed to setRectangleX is half that width.
	 */
	private class BriberyBar extends BarWithMarker
	{
		private PolicyVote policyVote;

		public BriberyBar(Assets assets, PolicyVote policyVote)
		{
			super(assets, 1000, 64, 0);
			this.policyVote = policyVote;
			setRectangleX(500);
		}

		@Override
		protected float getRectangleWidth(final float width, float value)
		{
			return super.getRectangleWidth(width, value-0.5f);
		}

		@Override
		public void refresh()
		{
			super.refresh();
			Integer coins = policyVote.getPartyCoins().get(PoliticsGame.getGameModel().getUserParty());
			int newSlideValue = 10;
			// Integer division truncates toward zero, so -6 coins gives 10 + (-1) = 9.
			if(null != coins)
				newSlideValue += coins/BAR_COIN_MULTIPLER;
			System.out.println("Refresh new slide value: " + newSlideValue);
			refreshValues(newSlideValue, newSlideValue);
		}

		@Override
		public void barTouchDown(final InputEvent event, final float x, final float y, final int pointer, final int button)
		{
		}

		@Override
		public void barTouchDragged(final InputEvent event, final float x, final float y, final int pointer, final int slideValue) throws ValidationException
		{
			Integer coins = policyVote.getPartyCoins().get(PoliticsGame.getGameModel().getUserParty());
			int currCoins = (null == coins ? 0 : coins);
			int newCoins = (slideValue - 10)*BAR_COIN_MULTIPLER;
			// Only the change in the bribe's size is charged. Going from -8 to slide 13 gives 12
			// coins and a diff of 4, so the party pays 4; shrinking the bribe gives a negative
			// diff, which refunds coins.
			int diff = Math.abs(newCoins) - Math.abs(currCoins);
			// The throw happens before any state changes, so a rejected drag leaves both the map
			// and the purse as they were.
			if(PoliticsGame.getGameModel().getUserParty().getCoins() - diff < 0)
				throw new ValidationException("No enough coins", "");
			policyVote.getPartyCoins().put(PoliticsGame.getGameModel().getUserParty(), newCoins);
			PoliticsGame.getGameModel().getUserParty().addCoins(-diff);
			BriberyLargeCard.this.getGameScreen().refresh();
			System.out.println("New slide value: " + slideValue);
			refreshValues(slideValue, slideValue);
		}
	}


}
