/*
 * An abstract hint shown as a gold arrow or help sprite, with a wrapped text, a gold "Hint" badge
 * and a bobbing animation. refresh shows the hint only when the "hints" preference (default true)
 * is on and the subclass's shouldShow agrees. It then places the hint against its target according
 * to direction, or at the right edge if there is no target. show fades it in and bobs it from its
 * recorded start position, hide slides it away, and tapping it opens a help dialog when a screen
 * was given.
 */
package com.quavolia.politics.game.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.TextureEnum;

public abstract class Help extends GameCoreActorGroup {
    /**
     * With a target, refresh places only DOWN and UP; any other value leaves the position
     * unchanged.
     */
    public static int UP = 0, RIGHT = 1, DOWN = 2, LEFT = 3;
    private int direction;
    private Actor target;
    private Label helpText;
    private float startX;
    private float startY;
    private Assets assets;
    private boolean hidden;
    private GameButton button;
    private AbstractScreen screen;
    private String hintTitle;
    private String hintBody;

    public Help(Assets assets, int direction, Actor target, String helpText) {
        this(assets, assets.getSprite(TextureEnum.HELP_ARROW), direction, target, helpText, null, null, null);
    }

    public Help(Assets assets, int direction, Actor target, String helpText, AbstractScreen screen, String hintTitle, String hintBody) {
        this(assets, assets.getSprite(TextureEnum.HELP_ARROW), direction, target, helpText, screen, hintTitle, hintBody);
    }

    public Help(Assets assets, String title, AbstractScreen screen, String hintTitle, String hintBody) {
        // With no target, refresh pins the hint to the right edge of the screen.
        this(assets, assets.getSprite(TextureEnum.HELP), UP, null, title, screen, hintTitle, hintBody);
    }

    private Help(Assets assets, Sprite sprite, int direction, Actor target, String helpText, AbstractScreen screen, String hintTitle, String hintBody) {

        super(sprite);
        this.assets = assets;
        this.direction = direction;
        this.target = target;
        this.screen = screen;
        this.hintTitle = hintTitle;
        this.hintBody = hintBody;

        // The badge ignores touches and has an empty onTouch, so Help.onTouch calling it plays no
        // click and clears no actions.
        button = new GameButton(assets, assets.getHelpButtonStyle(assets), "Hint", 400, 100) {
            @Override
            public void onTouch() {
            }
        };
        button.setColor(Assets.GOLD_COLOUR);
        button.setTouchable(Touchable.disabled);
        addActor(button);

        getSprite().setColor(Assets.GOLD_COLOUR);
        // A centred origin lets the DOWN case turn the sprite 180 degrees in place.
        getSprite().setOrigin(getWidth() / 2, getHeight() / 2);

        this.helpText = new Label(helpText, assets.getSkin());
        this.helpText.setTouchable(Touchable.disabled);
        this.helpText.setColor(Color.BLACK);
        this.helpText.setFontScale(1);
        this.helpText.setWrap(true);
        this.helpText.setWidth(getWidth() - 150);
        this.helpText.setHeight(getHeight() - 200);

        // Starting invisible lets the first show pass its !isVisible check and run the entry
        // animation.
        setVisible(false);

        refresh();
    }

    public abstract boolean shouldShow();

    @Override
    public void onTouch() {
        button.onTouch();
        if (screen != null) {
            assets.showHelpDialog(this, assets, screen, "Hint - " + hintTitle, hintBody);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // The start point is recorded because the bobbing and hide both move the actor with
        // moveBy; show goes back to it through super.setPosition, which leaves the record
        // unchanged.
        super.setPosition(x, y);

        startX = x;
        startY = y;
    }

    @Override
    public void refresh() {
        int helpTextDown = 0, helpTextOrigin = Align.center;
        if (assets.getPreferences().getBoolean("hints", true) && shouldShow()) {
            show();
        } else {
            hide(false);
        }

        if (target != null) {
            // Centres the hint on the target and puts its bottom 70 pixels below the target's top
            // edge. For a target at y 100 with height 200, the hint's y is 230. The badge sits at
            // the top.
            if (direction == DOWN) {
                helpTextOrigin = Align.center;
                getSprite().addAction(Actions.rotateTo(180));
                setPosition(target.getX() + target.getWidth() / 2 - getWidth() / 2, target.getY() + target.getHeight() - 70);
                helpTextDown = 55;
                button.setPosition(getWidth() / 2 - button.getWidth() / 2, getHeight() - button.getHeight());
            } else if (direction == UP) {
                // Puts the hint's top 20 pixels below the target's bottom edge, with the badge at
                // the bottom and the text anchored by its bottom edge 170 pixels below the centre.
                helpTextDown = -170;
                helpTextOrigin = Align.bottom;
                setPosition(target.getX() + target.getWidth() / 2 - getWidth() / 2, target.getY() - getHeight() - 20);
                button.setPosition(getWidth() / 2 - button.getWidth() / 2, 0);
            }
        } else {
            helpTextOrigin = Align.center;
            helpTextDown = 10;
            // The x lets 50 pixels of the hint run past the right edge; the y puts its top at half
            // the screen height.
            setPosition(PoliticsGame.getWidth() - getWidth() + 50, PoliticsGame.getHeight() / 2 - getHeight());
            button.setPosition(getWidth() / 2 - button.getWidth() / 2, getHeight() - button.getHeight());
        }
        helpText.setPosition(getWidth() / 2, getHeight() / 2 + helpTextDown, helpTextOrigin);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void show() {
        hidden = false;
        // The check needs the hint to be invisible, so a repeated show while visible does not
        // stack animations. It also needs the "hints" preference and Constants.HELP.
        if (!isVisible() && assets.getPreferences().getBoolean("hints", true) && Constants.HELP) {

            // Over one second the bob moves the hint up 20 pixels and back, which keeps it around
            // its start point.
            super.setPosition(startX, startY);
            addAction(
                    sequence(
                            alpha(0),
                            delay(0.5f),
                            parallel(
                                    alpha(1, 0.5f),
                                    forever(
                                            sequence(
                                                    Actions.moveBy(0, 20, 0.25f, Interpolation.circleOut),
                                                    Actions.moveBy(0, -20, 0.25f, Interpolation.circleIn)
                                            )
                                    )
                            )
                    )
            );
            setVisible(true);
            addActor(helpText);
        }
    }

    public void hide() {
        hide(true);
    }

    /**
     * hidden is set even when the hint is already invisible, so isHidden reports the last request.
     * The sound flag is false only when refresh hides it.
     */
    private void hide(final boolean sound) {
        hidden = true;
        if (isVisible()) {
            RunnableAction playSound = new RunnableAction();
            playSound.setRunnable(new Runnable() {
                @Override
                public void run() {
                    if (sound) {
                        assets.playCoin();
                    }
                }
            });
            RunnableAction hideAction = new RunnableAction();
            hideAction.setRunnable(new Runnable() {
                @Override
                public void run() {
                    setVisible(false);
                }
            });
            RunnableAction clearAllActions = new RunnableAction();
            clearAllActions.setRunnable(new Runnable() {
                @Override
                public void run() {
                    clearActions();
                }
            });
            // The hint fades out over 0.5 seconds while it slides 2000 pixels down over 1 second.
            // Then it becomes invisible, and clearActions ends the still-running bob loop together
            // with this sequence.
            addAction(
                    sequence(
                            parallel(
                                    alpha(0, 0.5f),
                                    playSound,
                                    Actions.moveBy(0, -2000, 1)
                            ),
                            hideAction,
                            clearAllActions
                    )
            );
        }
    }
}
