/*
 * Base card: a touchable background button (1024 square by default) with a 128-pixel header strip
 * across its top. Subclasses supply buttons through getButtons; each refresh removes the previous
 * buttons, keeps those whose showButton is true, and lays one or two of them out along the bottom.
 * Touches on the background reach the onCardTouch hook, and size, alpha and touchability calls go
 * to the background, so it defines the card's extent.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class Card extends GameCoreGroup {

    private ArrayList<GameButton> buttons;
    private Header header;
    private GameCoreActorButton back;
    private Assets assets;

    public Card(Assets assets, Sprite sprite) {
        this(assets, "", 1024, 1024, sprite);
    }

    public Card(Assets assets, String title, Sprite sprite) {
        this(assets, title, 1024, 1024, sprite);
    }

    public Card(Assets assets, int width, int height, Sprite sprite) {
        this(assets, "", width, height, sprite);
    }

    public Card(Assets assets, String title, int width, int height, Sprite sprite) {
        this.assets = assets;

        back = new GameCoreActorButton(width, height, sprite) {
            @Override
            public void onTouch() {
                super.onTouch();
                onCardTouch();
            }
        };
        back.setColor(Assets.BASE_CARD_COLOR);
        addActor(back);

        // Built after assets and back exist: the Header constructor reads assets, and its setText
        // centres the label with the card width taken from back.
        header = new Header(width, height, title);
        addActor(header);
    }

    public Assets getAssets() {
        return assets;
    }

    protected void refreshButtons() {
        // buttons is null until the first refresh, so nothing is removed on the first call.
        if (buttons != null) {
            for (GameButton b : buttons) {
                removeActor(b);
            }
        }

        // getButtons returns null unless overridden, which leaves the card with no buttons.
        List<GameButton> tempButtons = getButtons(assets);

        buttons = new ArrayList<>();


        if (tempButtons != null) {
            for (GameButton b : tempButtons) {
                if (b.showButton()) {
                    buttons.add(b);
                }
            }
        }


        int y = 50;

        // Only exactly one or two visible buttons are placed and added; any other count adds none
        // to the card.
        if (buttons.size() == 1) {
            GameButton button = buttons.get(0);
            button.setPosition((getWidth() / 2f) - (button.getWidth() / 2f), 50);
            addActor(button);
        }

        if (buttons.size() == 2) {
            float totalWidth = buttons.get(0).getWidth() + buttons.get(1).getWidth();
            GameButton button = buttons.get(0);
            // This reduces to width/2 - totalWidth/2, centring the pair: on a 1024-wide card with
            // buttons 300 and 200 wide the first lands at 262 and the second at 562, then the
            // 20-pixel shifts below move them to 242 and 582.
            button.setPosition((getWidth() / 2f) - button.getWidth() - ((totalWidth / 2f) - button.getWidth()), y);
            addActor(button);
            button = buttons.get(1);
            button.setPosition(buttons.get(0).getX() + buttons.get(0).getWidth(), y);
            addActor(button);

            /* Gap between the buttons */
            buttons.get(0).setX(buttons.get(0).getX()  - 20);
            buttons.get(1).setX(buttons.get(1).getX()  + 20     );
        }

    }

    public List<GameButton> getButtons(Assets assets) {
        return null;
    }

    public void onCardTouch() {
    }

    public void onFocus() {
    }

    @Deprecated
    protected void setupButtons() {
    }

    @Deprecated
    protected void onHeaderTouchUp() {
    }

    public void onVisible() {
        Gdx.app.log(getClass().getName(), "onVisible() " + getHeader().getText());
    }

    public void onNotVisible() {
        Gdx.app.log(getClass().getName(), "onNotVisible() " + getHeader().getText());
    }

    @Override
    public void refresh() {
        /* Buttons are rebuilt on every refresh */
        refreshButtons();
    }

    public Header getHeader() {
        return header;
    }

    public GameCoreActorButton getSprite() {
        return back;
    }

    public void setAlpha(float alpha) {
        // Only the background's alpha changes; the header and buttons are not touched by this
        // call.
        back.getColor().a = alpha;
    }

    @Override
    public float getWidth() {
        return back.getWidth();
    }

    @Override
    public float getHeight() {
        return back.getHeight();
    }


    @Override
    public void setHeight(float height) {
        back.setHeight(height);
    }

    @Override
    public void setTouchable(Touchable touchable) {
        // Forwarded so only the background receives or ignores touches; the group's own touchable
        // setting is left as it is.
        back.setTouchable(touchable);
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    public class Header extends GameCoreActorGroup {

        private Label headerText;
        private float cardHeight;

        private Header(float w, float h, String text) {
            // Inner class so it can use the enclosing card's assets; the strip is 128 pixels tall
            // and as wide as the card.
            super(w, 128,  assets.getSprite(TextureEnum.SQUARE));
            cardHeight = h;

            setTouchable(Touchable.disabled);

            // Pins the strip to the top edge of the card.
            setPosition(0, cardHeight - getHeight());
            setWidth(getWidth());


            headerText = new Label("HEADER TEXT", assets.getSkin());
            headerText.setTouchable(Touchable.disabled);
            headerText.setWidth(getWidth());
            addActor(headerText);

            setText(text);
        }

        /**
         * Re-runs setText after the tint, since the text colour is chosen from the sprite's
         * colour.
         */
        @Override
        public void setColor(Color color) {
            getSprite().setColor(color);
            setText(headerText.getText().toString());
        }

        public void setText(String title) {
            headerText.setText(title);
            // Light text on dark headers and dark text on light ones, so the title stays readable
            // whatever colour is set.
            if (Assets.isColorDark(getSprite().getColor())) {
                headerText.setColor(Assets.WHITE);
            } else {
                headerText.setColor(Assets.DARK);
            }
            headerText.setSize(headerText.getPrefWidth(), headerText.getPrefHeight());
            // Centred on the card's horizontal middle, 15 pixels above the strip's vertical
            // middle.
            headerText.setPosition(Card.this.getWidth() / 2f, (getHeight() / 2f) + 15f, Align.center);
        }

        public String getText() {
            return headerText.getText().toString();
        }
    }

}
