/*
 * Large card for a single policy: on refresh it tints the header by the policy's current value and
 * titles the card with the policy name, adding the pending change and the proposing party while a
 * vote is still unprocessed.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.quavolia.politics.game.screens.LargeCard;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.TextureEnum;

class BasePolicyLargeCard extends LargeCard
{
	private GameScreen gameScreen;
	private Policy policy;
	private PolicyVote policyVote;
	public BasePolicyLargeCard(GameScreen gameScreen, Policy policy, PolicyVote policyVote)
	{
		super(gameScreen.getPoliticsGame().getAssets(), gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
		this.gameScreen = gameScreen;
		this.policy = policy;
		this.policyVote = policyVote;
	}
	public GameScreen getGameScreen()
	{
		return gameScreen;
	}
	@Override
	public void refresh()
	{
		super.refresh();
		// The value is divided by 20 to give a colour fraction, so a current value of 10 gives
		// 0.5.
		getHeader().setColor(Assets.getFractionColor(policy.getCurrentValue()/20.0f));
		// The change appears only while the vote is unprocessed and proposes a different value,
		// for example "name 8 to 12 (party)"; otherwise the title is the bare policy name.
		setTitle(!policyVote.isProcessed() && policyVote.getProposedValue() != policyVote.getCurrentValue() ? policy.getType().getName() + " " + policyVote.getCurrentValue() + " to " + policyVote.getProposedValue() + " (" + policyVote.getProposedParty().getName() + ")" : policy.getType().getName());
	}

}
