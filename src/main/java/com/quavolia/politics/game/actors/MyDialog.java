/*
 * A dialog with fixed padding that shows wrapped text almost as wide as the screen. Enter closes
 * it with the result true, and any result plays a click once addLabelText has supplied the assets.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;

public class MyDialog extends Dialog {
    private Assets assets;

    public MyDialog(String title, Skin skin) {
        super(title, skin);

        this.padTop(100);
        this.padLeft(25);
        this.padRight(25);
        this.padBottom(50);
    }

    public void addLabelText(Assets assets, String text) {
        this.assets = assets;
        Label label = new Label(text, assets.getSkin());
        label.setWrap(true);
        // The text column is the screen width minus 200, which leaves room for the side padding.
        getContentTable().add(label).width(PoliticsGame.getWidth() - 200);
        layout();
        key(Input.Keys.ENTER, true);
    }

    @Override
    public void result(Object object) {
        // assets is set only by addLabelText, so a dialog without text closes silently.
        if (assets != null) {
            assets.playClick();
        }
    }
}
