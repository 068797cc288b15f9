/*
 * One choice in a LabelledRadioButtonGroup: a 400 by 170 black panel with a RadioButton at its
 * bottom right and the label text right-aligned to its left. Checking the button makes the panel
 * fully opaque and passes the label to the group's onChecked. Unchecking it dims the panel to 0.6
 * alpha.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class LabelledRadioButton extends GameCoreActorGroup {

    private LabelledRadioButtonGroup buttonGroup;
    private RadioButton button;
    private String label;

    public LabelledRadioButton(Assets assets, LabelledRadioButtonGroup labelledRadioButtonGroup, String label) {
        super(assets.getSprite(TextureEnum.CURVED_SQUARE));

        buttonGroup = labelledRadioButtonGroup;
        getSprite().setWidth(400);
        getSprite().setHeight(170);

        getSprite().setColor(0, 0, 0, 1);

        // The override puts the panel's alpha and the group notification on every change of
        // checked state, whether it comes from a tap or from the ButtonGroup.
        button = new RadioButton(assets, this) {
            @Override
            public void setChecked(boolean b) {
                super.setChecked(b);

                LabelledRadioButton.this.getColor().a = isChecked() ? 1 : 0.6f;
                if (isChecked()) {
                    getLabelledRadioButton().getLabelledRadioButtonGroup().onChecked(LabelledRadioButton.this.label);
                }
            }
        };
        // The button sits 10 pixels in from the right edge and 10 pixels up from the bottom.
        button.setPosition(getWidth() - button.getWidth() - 10, 10);
        addActor(button);

        this.label = label;

        Label tmpLabel = new Label(label, assets.getSkin());
        tmpLabel.setFontScale(0.75f);
        tmpLabel.setSize(tmpLabel.getPrefWidth(), tmpLabel.getPrefHeight());
        // Align.right makes x the label's right edge, so the text ends 15 pixels left of the
        // button, at height 100.
        tmpLabel.setPosition(button.getX() - 15, 100, Align.right);
        addActor(tmpLabel);
    }

    public RadioButton getRadioButton() {
        return button;
    }

    public LabelledRadioButtonGroup getLabelledRadioButtonGroup() {
        return buttonGroup;
    }
}
