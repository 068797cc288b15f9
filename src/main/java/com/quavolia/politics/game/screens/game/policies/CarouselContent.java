/*
 * Group that holds one replaceable carousel, forwards refresh to it and scrolls it by one card
 * spacing on key presses; a carousel must be set before refresh or keyDown is called.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.Input;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.Carousel;

@Deprecated
public class CarouselContent<T extends Card> extends GameCoreGroup
{
	private Carousel<T> carousel;

	@Override
	public void refresh()
	{
		carousel.refresh();
	}

	protected Carousel<T> getCarousel()
	{
		return carousel;
	}

	protected void setCarousel(Carousel<T> carousel)
	{
		this.carousel = carousel;
	}

	protected void setupCarousel(Carousel<T> carousel)
	{
		// Removes the previous carousel first, so the group holds only one.
		if (getCarousel() != null)
		{
			removeActor(getCarousel());
		}
		setCarousel(carousel);
		addActor(getCarousel());
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if (getCarousel().getCards().size() > 1)
		{
			// The spacing comes from the first two cards; the Right key scrolls by it and every
			// other key scrolls by its negative.
			float width = getCarousel().getCards().get(1).getX() - getCarousel().getCards().get(0).getX();
			getCarousel().setXTargetFloat(keycode == Input.Keys.RIGHT ? width : -width);
		}
		return super.keyDown(keycode);
	}
}
