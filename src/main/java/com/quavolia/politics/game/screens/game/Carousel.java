/*
 * Horizontal strip of cards the user swipes: cards are laid out at fixed spacing, dragging shifts
 * every card by twice the finger movement, and releasing picks the card whose x is nearest zero
 * and glides it there. The glide runs from act: setXTargetFloat stores the distance and a starting
 * speed, and each frame moves the cards and decays the speed until the rest is snapped in one
 * jump. Cards are attached to this group only while on screen, with onVisible and onNotVisible
 * fired on each change.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.home.EmailCard;
import com.quavolia.politics.game.screens.game.politicians.CarouselGroup;
import com.quavolia.politics.util.Assets;

import java.util.List;

public class Carousel<T extends Card> extends GameCoreGroup {
    private GameCoreActor touchSprite;
    /**
     * Pixels moved per frame by the current glide; shrinks by 20% each frame.
     */
    private float dragSpeed;
    /**
     * Signed distance still to glide; a positive value moves the cards left, so a card at x 250
     * ends at 0.
     */
    private float xDeltaRemaining;
    private List<T> cards;
    private CarouselGroup<T> carouselGroup;

    public Carousel(Assets assets, CarouselGroup<T> carouselGroup, List<T> cards) {
        this.carouselGroup = carouselGroup;
        this.setTransform(false);
        this.cards = cards;
        // Each card gets its index slot and is attached only if that slot lies on screen.
        for (int i = 0; i < this.cards.size(); i++) {
            this.cards.get(i).setTransform(false);
            setCardPosition(i, this.cards.get(i));
            processCardVisibility(this.cards.get(i));
        }

        this.addListener(new InputListener() {
            private float xTouch;
            private float xDrag;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(getClass().getName(), "touchDown() y:" + y);
                xTouch = x;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Delta since the previous drag event, so movement is applied per event rather
                // than from the touch start; doubling makes cards travel twice as far as the
                // finger.
                xDrag = x - xTouch;
                xTouch = x;
                cardsDragged(xDrag * 2);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(getClass().getName(), "touchUp() y:" + y);
                xTouch = 0;
                // Picks the card with the smallest absolute x; on a tie the earlier card in the
                // list wins.
                Card target = null;
                for (T card : Carousel.this.getCards()) {
                    if (target == null) {
                        target = card;
                    } else if (Math.abs(card.getX()) < Math.abs(target.getX())) {
                        target = card;
                    }
                }
                if (target != null) {
                    // Gliding by the target's own x brings that card to x 0.
                    setXTargetFloat(target.getX());
                    System.out.println("index closest: " + Carousel.this.getCards().indexOf(target));
                    target.onFocus();
                }
            }
        });

    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        Actor actor = super.hit(x, y, touchable);
        // Touches above local y 1024 return no actor, so they fall through to whatever lies
        // behind.
        if (y > 1024) {
            return null;
        } else {
            return actor;
        }
    }

    /**
     * The first step is a fifth of the distance. Example: 250 gives a first step of 50.
     */
    public void setXTargetFloat(float xTarget) {
        // Replaces any glide in progress; the cards travel opposite to the sign of xTarget.
        xDeltaRemaining = xTarget;
        dragSpeed = Math.abs(xDeltaRemaining / 5f);
    }

    public void setXTarget(EmailCard xTarget) {
        setXTargetFloat(xTarget.getX());
        xTarget.onFocus();
    }

    public void setCardPosition(int i, Group card) {
        float cardGap = 100;
        if (carouselGroup != null) {
            cardGap = carouselGroup.getCardGap();
        }
        // With the default gap of 100 (used when there is no carousel group) and a card 400 wide,
        // index 2 lands at x 1000.
        card.setPosition(i * (card.getWidth() + cardGap), 0);
    }

    protected void cardsDragged(float xDrag) {
        for (T card : cards) {
            card.setPosition(card.getX() + xDrag, card.getY());
            processCardVisibility(card);
        }
    }

    private void processCardVisibility(Card card) {
        if (isCardNotVisible(card)) {
            // Being on a stage serves as the attached flag, so each callback fires once per
            // transition rather than every frame.
            if (card.getStage() != null) {
                card.onNotVisible();
                removeActor(card);
            }
        } else {
            if (card.getStage() == null) {
                card.onVisible();
                addActor(card);
            }
        }
    }

    private boolean isCardNotVisible(Group card) {
        // A card counts as hidden only when entirely left of zero or starting past the screen
        // width; partly visible cards stay attached.
        return card.getX() < -card.getWidth() || card.getX() > PoliticsGame.getWidth();
    }

    @Override
    public void act(float delta) {
        // Bounds follow the screen size each frame so the whole screen width accepts swipes.
        this.setBounds(this.getX(), this.getY(), PoliticsGame.getWidth(), PoliticsGame.getHeight());
        // For a target of 250 the steps are 50, 40, 32 and so on, a sum approaching 250 without
        // passing it; once the speed is 0.1 or less the remainder is applied at once. Idle frames
        // also reach the snap with speed 0, so cardsDragged runs with a zero shift and rechecks
        // visibility.
        if (xDeltaRemaining > 0) {
            cardsDragged(-dragSpeed);
            xDeltaRemaining -= dragSpeed;
        } else if (xDeltaRemaining < 0) {
            cardsDragged(dragSpeed);
            xDeltaRemaining += dragSpeed;
        }
        if (dragSpeed <= 0.1) {
            dragSpeed = 0;
            cardsDragged(-xDeltaRemaining);
            xDeltaRemaining = 0;
        } else if (dragSpeed > 0.1) {
            dragSpeed *= 0.8f;
        }
    }

    @Override
    public void refresh() {
        // Forwards to every card, including ones currently detached.
        for (GameCoreGroup card : cards) {
            card.refresh();
        }

    }

    public List<T> getCards() {
        return cards;
    }
}
