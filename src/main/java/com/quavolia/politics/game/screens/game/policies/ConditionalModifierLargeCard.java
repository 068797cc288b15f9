/*
 * Detail card for a conditional modifier. It shows the gauge bar, a small read-only policy card
 * for each influencing policy, a wrapped description of the active or inactive state, and a column
 * of modifier entries. The constructor builds all of these once. refresh then updates the bar and
 * the description text and repositions the description and the modifier entries.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.game.screens.LargeCard;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.home.FeedModifier;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.ConditionalModifierPolicyInfluence;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;

public class ConditionalModifierLargeCard extends LargeCard
{
	private ConditionalModifier conMod;
	private ConditionalModifierBar bar;
	private ArrayList<PolicyCard> conditionalModifierCards;
	private Label description;
	private GameScreen gameScreen;
	private ArrayList<FeedModifier> feedModifiers;

	public ConditionalModifierLargeCard(GameScreen gameScreen, ConditionalModifier conMod)
	{
		super(gameScreen.getPoliticsGame().getAssets(), gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
		this.gameScreen = gameScreen;
		this.conMod = conMod;
		setTitle(conMod.getType().getName());
		this.bar = new ConditionalModifierBar(gameScreen.getPoliticsGame().getAssets(), conMod, 1000, 64);
		this.bar.setPosition(40, 680);
		addActor(bar);

		conditionalModifierCards = new ArrayList<>();
		for (ConditionalModifierPolicyInfluence inf : conMod.getInfluences())
		{
			PolicyCard conditionalModifierCard = new PolicyCard(gameScreen.getPoliticsGame().getAssets(), inf.getPolicy())
			{
				@Override
				public void onCardTouch()
				{
					super.onCardTouch();
				}
			};
			conditionalModifierCard.setSmall();
			conditionalModifierCard.disableTouchable();
			int index = conditionalModifierCards.size();
			// Two cards per row
			conditionalModifierCard.setPosition(50 + conditionalModifierCard.getWidth() * (index % 2), 300 - (index / 2) * (conditionalModifierCard.getHeight() - 40 + 10));
			conditionalModifierCards.add(conditionalModifierCard);
			addActor(conditionalModifierCard);
		}
		// The placeholder text is replaced by the refresh at the end of the constructor.
		description = new Label("T", gameScreen.getPoliticsGame().getAssets().getSkin());
		description.setFontScale(0.9f);
		addActor(description);
		feedModifiers = new ArrayList<>();
		for (Modifier.ModifierAttribute attribute : conMod.getModifierAttributes())
		{
			// The active flag is read once here; refresh only moves these entries and does not
			// pass them a new flag.
			FeedModifier modifier = new FeedModifier(gameScreen.getPoliticsGame().getAssets(), attribute, conMod.isActive());
			addActor(modifier);
			feedModifiers.add(modifier);
		}
		getHeader().setColor(Assets.getFractionColor(conMod.getType().isPositive() ? 1 : 0));
		refresh();
	}

	@Override
	public void refresh()
	{
		bar.refresh();
		description.setText(conMod.isActive() ? conMod.getType().getName() + " is active.\n\n" + conMod.getActiveDescription() : conMod.getType().getName() + " is not active.\n\n" + conMod.getNotActiveDescription());
		description.setWrap(true);
		description.setSize(1300, description.getPrefHeight());
		// Placed 100 pixels right of the bar, with its top 150 pixels below the card's top.
		description.setPosition(bar.getX() + bar.getWidth() + 100, getHeight() - 150, Align.topLeft);
		for (int i = 0; i < feedModifiers.size(); i++)
		{
			FeedModifier modifier = feedModifiers.get(i);
			// Entries stack below the description's bottom edge, with a 120-pixel gap before the
			// first entry and 20 pixels between entries.
			modifier.setPosition(description.getX(), description.getY() - 120 - i * (modifier.getHeight() + 20));
		}
	}
}
