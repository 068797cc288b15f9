/*
 * Small card for a conditional modifier that shows its score as "current / trigger / max" text,
 * green when active and red otherwise, with a gauge bar below. refresh(policy, value) previews the
 * score with one policy set to a trial value and passes the same trial to the bar. The plain
 * refresh uses the current score.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.TextureEnum;

public class ConditionalModifierCard extends Card
{
	private ConditionalModifier conditionalModifier;
	private Label conditionText;
	private ConditionalModifierBar conditionalModifierBar;

	public ConditionalModifierCard(Assets assets, ConditionalModifier conditionalModifier)
	{
		super(assets, conditionalModifier.getType().getName(), 500, 300, assets.getSprite(TextureEnum.SQUARE));
		this.conditionalModifier = conditionalModifier;
		conditionText = new Label("", assets.getSkin());
		conditionText.setPosition(20, 100);
		// The bar is 40 narrower than the 500-wide card and sits 20 in from the left, leaving
		// equal margins on both sides.
		conditionalModifierBar = new ConditionalModifierBar(assets, conditionalModifier, getWidth() - 40, 40);
		conditionalModifierBar.setPosition(20, 20);
		addActor(conditionalModifierBar);
		getHeader().setColor(Assets.getFractionColor(conditionalModifier.getType().isPositive() ? 1 : 0));
		// Refreshing once here makes the text and the bar show the current score from the start.
		refresh();
	}

	@Override
	public void onCardTouch()
	{
		getAssets().playClick();
	}

	public ConditionalModifier getConditionalModifier()
	{
		return conditionalModifier;
	}

	@Override
	public void refresh()
	{
		refresh(null, 0);
	}

	public void refresh(Policy policy, int value)
	{
		int currentscore;
		if (policy == null)
			currentscore = conditionalModifier.getCurrentScore();
		else
			currentscore = conditionalModifier.getCurrentScore(policy, value);
		conditionText.setText("" + currentscore + " / " + conditionalModifier.getTriggerScore() + " / " + conditionalModifier.getMaxScore());
		conditionText.setFontScale(0.5f);
		// The same activity test decides both the text colour and the bar's state, so the two
		// always agree.
		if (conditionalModifier.isActive(currentscore))
		{
			conditionText.setColor(0, 1, 0, 1);
		}
		else
		{
			conditionText.setColor(1, 0, 0, 1);
		}

		conditionalModifierBar.refresh(conditionalModifier.isActive(currentscore), policy, value);
	}

	public void setSmall()
	{
		conditionalModifierBar.setSmall();
		// Shrinks the card by 80 pixels after the bar hides its status label.
		setHeight(getHeight() - 80);
	}

	public void disableTouchable()
	{
		conditionalModifierBar.setTouchable(Touchable.disabled);
	}

	public ConditionalModifierBar getConditionalModifierBar()
	{
		return conditionalModifierBar;
	}

	public Label getConditionText()
	{
		return conditionText;
	}

	public ConditionalModifierCard getThis()
	{
		return this;
	}
}
