/*
 * Runs the parliament scene after a turn. Seated politicians' icons fly into fixed seats, and last
 * turn's policy votes are shown one at a time in a PolicyVotePar. A transparent full-screen button
 * forwards each tap to nextPolicyVote, which moves to the donations screen once the queue is
 * empty. refresh must run before the first act, because it creates the icon list that the vote
 * panel polls through hasFinishedMoving.
 */
package com.quavolia.politics.game.screens.parliament;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Parliament extends GameCoreActorGroup {

	private List<PoliticianVoteIcon> politicianPars;
	private Assets assets;
	private PoliticsGame politicsGame;
	private GameModel gm;
	private Random random;
	private List<PolicyVote> policyVotes;
	private PolicyVotePar policyVotePar;
	private GameCoreActorButton touchSquare;

	class Point {
		public int x;
		public int y;

		Point(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}

	public Parliament(Assets assets, PoliticsGame politicsGame, GameModel gm) {
		super(PoliticsGame.getWidth(), PoliticsGame.getHeight(), assets
				.getSprite(TextureEnum.PARLIAMENT_BACKGROUND));

		this.assets = assets;
		this.politicsGame = politicsGame;

		this.gm = gm;

		random = new Random();

		policyVotes = gm.getNation().getPolicyVotesVotedLastTurn();

		// nextPolicyVote drains policyVotes from the front; the panel only reads its size for the
		// opening line.
		policyVotePar = new PolicyVotePar(assets, this, policyVotes);
		policyVotePar.setPosition(375, 590);
		addActor(policyVotePar);

		// invisible full-screen button that advances the votes
		touchSquare = new GameCoreActorButton(PoliticsGame.getWidth(),
				PoliticsGame.getHeight(), assets.getSprite(TextureEnum.SQUARE)) {
			@Override
			public void onTouch() {
				nextPolicyVote();
			}
		};
		// Being fully transparent, the button catches taps without hiding the scene.
		touchSquare.setColor(0f, 0f, 0f, 0f);
	}

	@Override
	public void refresh() {
		if (politicianPars != null)
			for (PoliticianVoteIcon p : politicianPars)
				removeActor(p);

		politicianPars = new ArrayList<PoliticianVoteIcon>();
		for (int i = 0; i < gm.getNation().getSeatedPoliticiansAtCounties()
				.size(); i++) {
			Politician p = gm.getNation().getSeatedPoliticiansAtCounties()
					.get(i);
			PoliticianVoteIcon p2 = new PoliticianVoteIcon(assets, p);
			// Each start point is random across the width and lies between one icon height and 400
			// more below the bottom edge.
			p2.setPosition(random.nextInt(PoliticsGame.getWidth()),
					-p2.getHeight() - random.nextInt(400));
			addActor(p2);
			// Each flight lasts between 1 and 2 seconds, which staggers the arrivals.
			p2.addAction(Actions.moveTo(getSeatCoordinates(i).x,
					getSeatCoordinates(i).y, 1 + random.nextFloat()));

			politicianPars.add(p2);
		}

		// Removing and re-adding puts the button after the new icons, on top, so it still receives
		// taps.
		removeActor(touchSquare);
		addActor(touchSquare);
		
	}

	public boolean hasFinishedMoving() {
		for (PoliticianVoteIcon p : politicianPars)
			if (p.getActions().size > 0)
				return false;

		return true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		policyVotePar.getPolicyVote();
	}

	public void nextPolicyVote() {
		// A tap on an empty panel loads the next proposal; the next tap starts its count.
		if (policyVotePar.getPolicyVote() == null) {
			if (policyVotes.size() > 0) {
				PolicyVote policyVote = policyVotes.get(0);
				policyVotes.remove(policyVote);
				policyVotePar.setPolicyVote(policyVote);
			} else {
				politicsGame.setDonationsScreen();
			}
		} else
			policyVotePar.startVote();
	}

	public Point getSeatCoordinates(int seatIndex) {
		int y;
		int seat;
		if (seatIndex < 9) {
			seat = seatIndex;
			y = 240;
		} else if (seatIndex < 18) {
			seat = seatIndex;
			y = 940;
		} else {
			// Traced: index 3 gives (900, 240), 12 gives (900, 940), 18 uses seat 17 for (2275,
			// 590), and 20 gives (625, 590).
			seat = seatIndex == 18 ? 17 : seatIndex;
			y = 940 - 350;
		}

		int x = (75 + (seat % 9) * 275);
		return new Point(x, y);
	}

	public PoliticianVoteIcon getPoliticianPar(Politician p) {
		for (PoliticianVoteIcon p2 : politicianPars) {
			// Returns null when no icon was built for that politician.
			if (p2.getPolitician().equals(p))
				return p2;
		}
		return null;
	}

	public void resetPoliticianPars() {
		for (PoliticianVoteIcon p2 : politicianPars) {
			p2.resetVote();
		}
	}

}
