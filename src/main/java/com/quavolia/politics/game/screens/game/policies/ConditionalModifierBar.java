/*
 * Horizontal gauge for a conditional modifier: a coloured frame around a black inner square, an
 * arrow above it at the trigger score, a status label, and one stacked bar per policy influence.
 * Each refresh rebuilds the influence bars, optionally substituting a trial value for one policy.
 * It then colours the frame, the arrow and the label by whether the modifier is active.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.ConditionalModifierPolicyInfluence;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;

public class ConditionalModifierBar extends GameCoreActorGroup
{
	private Assets assets;
	private ConditionalModifier mod;
	private ArrayList<GameCoreActor> policyBars;


	private GameCoreActor arrow;
	private Label statusText;
	private GameCoreActorGroup innerSquare;
	private static final int BORDER = 8;

	public ConditionalModifierBar(Assets assets, ConditionalModifier mod, float width, int height)
	{
		super(width, height, assets.getSprite(TextureEnum.SQUARE));
		this.assets = assets;
		this.mod = mod;

		// The inner square is inset by half of BORDER on each side, leaving a 4-pixel frame of the
		// outer square's colour.
		innerSquare  = new GameCoreActorGroup(width - BORDER, height - BORDER, assets.getSprite(TextureEnum.SQUARE));
		innerSquare.setColor(Color.BLACK);
		innerSquare.setPosition(BORDER / 2, BORDER / 2);
		addActor(innerSquare);
		statusText = new Label("", assets.getSkin());
		statusText.setTouchable(Touchable.disabled);
		addActor(statusText);

		arrow = new GameCoreActor(50, 25, assets.getSprite(TextureEnum.ARROW));
		arrow.setTouchable(Touchable.disabled);
		// With the bar at x 0, a trigger of 60 out of 100 over an inner width of 992 puts the
		// arrow's centre at 4 + 595.2 = 599.2 and its left edge at 574.2.
		arrow.setPosition(getX() + getInnerSquare().getX() + (mod.getTriggerScore()/Float.valueOf(mod.getMaxScore())) * getInnerSquare().getWidth() - arrow.getWidth() / 2, getY() + getHeight());
		addActor(arrow);
		this.policyBars = new ArrayList<>();
	}

	@Override
	public void refresh()
	{
		refresh(mod.isActive(mod.getCurrentScore()), null, 0);
	}


	public void refresh(boolean active, Policy policy, int policyValue)
	{
		// Old bars are removed first, so repeated refreshes do not pile up actors.
		for(GameCoreActor actor : policyBars)
		{
			this.removeActor(actor);
		}
		this.policyBars.clear();

		for(ConditionalModifierPolicyInfluence inf : mod.getInfluences())
		{
			int value = inf.getPolicy().getCurrentValue();
			if(null != policy && policy.equals(inf.getPolicy()))
				value = policyValue;
			boolean inverted = false;
			if(inf.getFactor() < 0)
			{
				// A negative factor counts the policy value down from 20 instead of up from 0.
				value = 20 - value;
				inverted = true;
			}
			// Take factor -2, value 5, max score 100 and inner width 992. The value becomes 15,
			// weighted becomes 30, the width 297.6 is cast to 297, and the colour fraction is (40
			// - 30) / 40 = 0.25. With factor 2 and value 15 the fraction is 30 / 40 = 0.75.
			int weighted = Math.abs(value * inf.getFactor());
			float width = (Float.valueOf(weighted) / mod.getMaxScore()) * innerSquare.getWidth();
			GameCoreActor bar = new GameCoreActor((int) width, innerSquare.getHeight(), assets.getSprite(TextureEnum.SQUARE));
			bar.setPosition(innerSquare.getX(), innerSquare.getY());
			bar.setColor(Assets.getFractionColor((inverted ? Math.abs(inf.getFactor() * 20) - weighted : weighted)/Math.abs(inf.getFactor() * 20.0f)));
			addActor(bar);
			float mostRightSoFar = 0;
			if(policyBars.size() != 0)
				mostRightSoFar = policyBars.get(policyBars.size() - 1).getX() + policyBars.get(policyBars.size() - 1).getWidth();
			// Bars are laid end to end: each starts at the previous bar's right edge, and the
			// first starts at 0.
			bar.setX(mostRightSoFar);
			policyBars.add(bar);
		}
		setColor(Assets.getFractionColor(active ? 1 : 0));
		if(active)
		{
			statusText.setColor(Assets.getFractionColor(1));
			statusText.setText("ACTIVE");
		}
		else
		{
			statusText.setColor(Assets.getFractionColor(0));
			statusText.setText("INACTIVE");
		}
		statusText.setSize(statusText.getPrefWidth(), statusText.getPrefHeight());
		statusText.setPosition(getWidth() / 2, arrow.getY() + arrow.getHeight() + statusText.getHeight() / 2, Align.center);
		arrow.setColor(Assets.getFractionColor(active ? 1 : 0));
	}

	public Actor getInnerSquare()
	{
		return innerSquare;
	}

	public void setSmall()
	{
		statusText.setVisible(false);
		setY(100);
	}
}
