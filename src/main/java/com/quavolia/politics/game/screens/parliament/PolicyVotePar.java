/*
 * Panel that announces and counts one policy vote at a time. setPolicyVote shows the proposal and
 * resets both tallies and every seat icon. After startVote, act reveals one politician's vote
 * every few frames, filling the next box in the yes or no row and setting that politician's seat
 * icon. After 19 votes the panel prints the result and clears policyVote, which Parliament treats
 * as ready for the next vote.
 */
package com.quavolia.politics.game.screens.parliament;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolicyVotePar extends GameCoreActorGroup {

	private Parliament parliament;
	private PolicyVote policyVote;
	private Iterator<Politician> voteIterator;
	private int frames;
	private Results resultsYes;
	private Results resultsNo;
	private Label resultText;
	private Label text;
	private Assets assets;
	private boolean tapToStartVote;
	private Label tapToContinue;

	/**
	 * A row of 19 boxes filled left to right in party colours; count is both the votes received so
	 * far and the index of the next box to fill.
	 */
	class Results extends Group {

		private static final float HEIGHT = 50;
		private List<GameCoreActorButton> votes;
		private int count;

		public Results() {
			setTransform(false);
			votes = new ArrayList<GameCoreActorButton>();
			for (int i = 0; i < 19; i++) {
				GameCoreActorButton b = new GameCoreActorButton(HEIGHT,
						HEIGHT, assets.getSprite(TextureEnum.SQUARE));
				// Boxes are 50 wide with gaps of 20, so box i starts at 70 times i and the last
				// box at 1260.
				b.setPosition(i * (HEIGHT + 20), 0);
				b.setColor(0, 0, 0, 0.75f);
				addActor(b);
				votes.add(b);
			}
		}

		public void add(Politician politician) {
			votes.get(count++).setColor(
					Assets.convertColor(politician.getParty().getColor()));
		}

		public void reset() {
			count = 0;
			for (GameCoreActorButton b : votes)
				b.setColor(0, 0, 0, 0.75f);
		}

		public int getCount() {
			return count;
		}

		@Override
		public float getHeight() {
			return HEIGHT;
		}

	}

	public PolicyVotePar(Assets assets, Parliament parliament,
			List<PolicyVote> policyVotes) {
		super(1850, 300, assets.getSprite(TextureEnum.SQUARE));
		this.assets = assets;
		this.parliament = parliament;
		setColor(0, 0, 0, 0.8f);

		int count = policyVotes.size();
		// Only counts above one take the plural, so both 1 and 0 read as "change".
		String plural = count > 1 ? "changes" : "change";

		text = new Label("", assets.getSkin());
		text.setText("ORDER! ORDER! We have " + count + " Policy " + plural
				+ " to vote on today.");
		text.setFontScale(0.75f);
		text.setPosition(20, getHeight() - 55, Align.topLeft);
		text.setWrap(true);
		text.setWidth(getWidth() - 40);
		text.setColor(1, 1, 1, 0.8f);

		addActor(text);

		resultsNo = new Results();
		resultsNo.setPosition(20, 20);
		addActor(resultsNo);

		resultsYes = new Results();
		resultsYes.setPosition(resultsNo.getX(), resultsNo.getX()
				+ resultsNo.getHeight() + 20);
		addActor(resultsYes);

		resultText = new Label("", assets.getSkin());
		addActor(resultText);

	}

	public void setParliamentText(final String message) {

		RunnableAction act = new RunnableAction();
		act.setRunnable(new Runnable() {
			@Override
			public void run() {
				text.setText(message);
			}
		});

		// The text fades out over a quarter second, is swapped while invisible, then fades back to
		// 0.8 alpha.
		text.addAction(Actions.sequence(Actions.fadeOut(0.25f), act,
				Actions.alpha(0.8f, 0.25f)));
	}

	public PolicyVote getPolicyVote() {
		return policyVote;
	}

	public void setPolicyVote(PolicyVote policyVote) {
		// Clearing the flag makes the new proposal wait for another tap before any vote is
		// revealed.
		tapToStartVote = false;
		this.policyVote = policyVote;

		boolean inc = policyVote.getCurrentValue() < policyVote
				.getProposedValue();

		setParliamentText("The " + policyVote.getProposedParty().getName()
				+ " have proposed to " + (inc ? "increase" : "decrease") + " "
				+ policyVote.getPolicy().getType().getName() + " from "
				+ policyVote.getCurrentValue() + " to "
				+ policyVote.getProposedValue() + ".");

		resultsYes.reset();
		resultsNo.reset();
		resultText.setText("");

		// Votes are revealed in the key order of the votes map.
		voteIterator = policyVote.getVotes().keySet().iterator();

		parliament.resetPoliticianPars();
	}

	public boolean isVoteStarted() {
		return tapToStartVote;
	}

	public void startVote() {
		tapToStartVote = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		frames++;

		// This check runs every frame; showTapToContinue does nothing if the prompt is already
		// shown.
		if (parliament.hasFinishedMoving() && policyVote == null) {
			showTapToContinue();
		}

		// The checks run in order: wait for icons to land unless UI_SPEED_UP is set, stop when
		// nothing is left, pace by frame count, then require the starting tap.
		if (!parliament.hasFinishedMoving() && !Constants.UI_SPEED_UP)
			return;
		if (voteIterator == null || !voteIterator.hasNext())
			return;
		// reveal one vote every few frames
		int x = Constants.UI_SPEED_UP ? 1 : 6;
		// At 60 frames a second, a divisor of 6 reveals 10 votes a second, so 19 votes take about
		// 1.9 seconds.
		if (!(frames % x == 0))
			return;
		if (!tapToStartVote)
			return;

		hideTapToContinue();

		Politician politician = voteIterator.next();
		boolean voted = policyVote.getVotes().get(politician);
		if (voted)
			resultsYes.add(politician);
		else
			resultsNo.add(politician);

		parliament.getPoliticianPar(politician).setVote(
				voted ? Policy.Vote.YES : Policy.Vote.NO);

		if (resultsYes.getCount() + resultsNo.getCount() == 19) {
			// With all 19 votes counted a tie cannot occur; 10 yes against 9 no passes.
			boolean pass = resultsYes.getCount() > resultsNo.getCount();
			resultText.setText(pass ? "Vote Passed" : "Vote Failed");
			resultText.setSize(resultText.getPrefWidth(),
					resultText.getPrefHeight());
			resultText.setPosition(getWidth() - 250, resultsYes.getY(),
					Align.center);
			policyVote = null;
			
			showTapToContinue();
		}
	}

	public void hideTapToContinue() {
		if (tapToContinue != null) {
			tapToContinue.remove();
			tapToContinue = null;
		}
	}

	public void showTapToContinue() {
		if (tapToContinue == null) {
			tapToContinue = assets.getTapToContinue();
			// Subtracting the panel's x keeps the prompt at its own screen x inside this group,
			// and it sits 540 below the panel's origin.
			tapToContinue.setPosition(tapToContinue.getX() - getX(), -540);
			addActor(tapToContinue);
		}
	}

	public boolean isFinished() {
		return false;
	}

}
