/*
 * A black titled panel, 300 pixels high, that lays out LabelledRadioButtons in one row from left
 * to right. All their radio buttons share one ButtonGroup, so only one is checked at a time.
 * onChecked is called with the checked label and does nothing here, so subclasses override it to
 * react.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;

public class LabelledRadioButtonGroup extends GameCoreActorGroup {

    private ArrayList<LabelledRadioButton> buttons;
    private ButtonGroup<RadioButton> buttonGroup;
    private Assets assets;
    private Label label;

    public LabelledRadioButtonGroup(Assets assets, String title, int defaultIndex) {
        super(assets.getSprite(TextureEnum.CURVED_SQUARE));
        this.assets = assets;

        getSprite().setHeight(300);

        getSprite().setColor(0, 0, 0, 1);

        buttons = new ArrayList<LabelledRadioButton>();
        buttonGroup = new ButtonGroup<RadioButton>();

        label = new Label(title, assets.getSkin());
        // The title's top edge sits 10 pixels above the panel's height.
        label.setPosition(20, getHeight() - label.getHeight() + 10);
        addActor(label);
    }

    public void addRadioButton(String labelText) {
        int count = buttons.size();
        LabelledRadioButton radioButton = new LabelledRadioButton(assets, this, labelText);
        // If each button is 400 pixels wide, the first three are placed at x 10, 420 and 830.
        radioButton.setPosition(10 + count * (radioButton.getWidth() + 10), 10);
        addActor(radioButton);
        buttons.add(radioButton);
        buttonGroup.add(radioButton.getRadioButton());

        LabelledRadioButton lastRadioButton = buttons.get(buttons.size() - 1);
        // The panel grows to the last button's right edge plus 10 pixels; with the numbers above,
        // a third button makes it 1240 wide.
        getSprite().setWidth(lastRadioButton.getX() + lastRadioButton.getWidth() + 10);
    }

    public void onChecked(String label) {
    }
}
