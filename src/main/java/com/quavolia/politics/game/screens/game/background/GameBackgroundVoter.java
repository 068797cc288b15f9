/*
 * Draws one walking crowd figure for GameBackground, tinted at half the brightness of its voter's
 * forecast party colour. It starts at the left edge walking right, or at the screen width walking
 * left, and moves a fixed step on each act call until GameBackground removes it off screen. Some
 * figures carry a hidden speech bubble that becomes visible the first time the screen shows
 * donation content and stays visible afterwards.
 */
package com.quavolia.politics.game.screens.game.background;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.donations.GameDonationsGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;

public class GameBackgroundVoter extends GameCoreActorGroup {

    private Assets assets;
    private GameBackground gameBackground;
    private AbstractScreen screen;

    private Voter voter;
    private boolean directionRight;
    private float speed;
    private boolean protesting;
    private SpeechBubble speechBubble;
    /**
     * Fixed at construction; when true, speechBubble is non-null. act tests this flag first, so a
     * figure without a bubble never reads the null field.
     */
    private boolean speechBubbleOn;

    public GameBackgroundVoter(Assets assets, GameBackground gameBackground, AbstractScreen screen, Voter voter, int y, float speed, boolean directionRight, boolean speechBubble) {
        super(30, 60, assets.getSprite(TextureEnum.SQUARE));
        // Only the sprite is made untouchable; the group's children keep their own touch settings.
        getSprite().setTouchable(Touchable.disabled);

        this.assets = assets;
        this.gameBackground = gameBackground;
        this.screen = screen;
        this.speechBubbleOn = speechBubble;
        // The forecast politician must have a party, otherwise this line fails; GameBackground.act
        // only spawns voters that have one.
        Party party = voter.getForecastPolitician(voter.getCounty().getSeatState(SeatType.ASSIGNABLE)).getParty();
        Color colour = party.getColor();
        // Example: party colour (1, 0.4, 0) becomes (0.5, 0.2, 0), fully opaque, and the bubble
        // gets the same tint.
        setColor(colour.getRed() * 0.5f, colour.getGreen() * 0.5f, colour.getBlue() * 0.5f, 1);
        this.voter = voter;
        this.directionRight = directionRight;
        setY(y);
        setX(directionRight ? 0 : PoliticsGame.getWidth());

        this.speed = speed;

        if (speechBubble) {
            this.speechBubble = new SpeechBubble();
            this.speechBubble.setColor(new com.badlogic.gdx.graphics.Color(colour.getRed() * 0.5f, colour.getGreen() * 0.5f, colour.getBlue() * 0.5f, 1));
            // Placed at x 0 and 20 below the figure's top, so the 300 by 200 bubble reaches well
            // beyond the 30 by 60 figure.
            this.speechBubble.setPosition(0, getHeight() - 20);
            this.speechBubble.setVisible(false);
            addActor(this.speechBubble);
        }
    }

    public void setProtesting(boolean protesting){
        this.protesting = protesting;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The step ignores delta, so speed is units per act call and the frame rate sets the real
        // pace.
        setX(directionRight ? getX() + speed : getX() - speed);
        if (gameBackground.getScreen().getScreenContent().getCurrentContent() instanceof GameDonationsGroup && this.speechBubbleOn && !speechBubble.isVisible()) {
            turnOnSpeechBubble();
        }
    }

    /**
     * Inner class so it can use the enclosing figure's assets. It layers a 300 by 200 speech
     * sprite, a smaller half-transparent copy inset at (20, 27), and a transparent full-size
     * button whose empty onTouch takes taps on the bubble.
     */
    class SpeechBubble extends GameCoreActorGroup {

        private GameCoreActorButton speechInner;
        private GameCoreActorButton speechTouch;

        public SpeechBubble() {
            super(300, 200, assets.getSprite(TextureEnum.SPEECH));

            speechInner = new GameCoreActorButton(260,160,assets.getSprite(TextureEnum.SPEECH));
            speechInner.setColor(new com.badlogic.gdx.graphics.Color(1,1,1,0.5f));
            speechInner.setPosition(20,27);
            addActor(speechInner);

            speechTouch = new GameCoreActorButton(300, 200, assets.getSprite(TextureEnum.SQUARE)) {
                @Override
                public void onTouch() {
                }
            };
            speechTouch.setColor(0,0,0,0);
            speechTouch.setPosition(0,0);
            addActor(speechTouch);
        }

        @Override
        public void addAction(Action action) {
            // Actions go to the bubble's sprite instead of the group.
            getSprite().addAction(action);
        }

        @Override
        public void setScale(float scale) {
            // Scales the group, its sprite and the touch button; speechInner gets no scale call of
            // its own.
            super.setScale(scale);
            getSprite().setScale(scale);
            speechTouch.setScale(scale);
        }
    }

    public void jump(){
    }

    public Voter getVoter() {
        return voter;
    }

    public boolean isDirectionRight() {
        return directionRight;
    }

    public void turnOnSpeechBubble(){
        // Does nothing for figures built without a bubble.
        if (speechBubbleOn) speechBubble.setVisible(true);
    }
}
