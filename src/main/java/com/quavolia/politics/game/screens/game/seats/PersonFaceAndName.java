package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.Person;
import com.dralania.gamemodel.TextureEnum;

import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;

/**
 * Group showing a portrait over a tinted square with the person's name near the top. The name is
 * set only by refresh, so callers must call refresh after construction.
 */
public class PersonFaceAndName extends BeelineGroup {
    private static final Color DEFAULT_COLOR = new Color(0.25f, 0.25f, 0.25f);

    private final Person person;
    private final BeelineActor back;
    private final PersonFace photo;
    private final Label text;

    public PersonFaceAndName(Assets assets, final Person person) {
        this(assets, person, DEFAULT_COLOR, 175, 175);
    }

    public PersonFaceAndName(Assets assets, final Person person, Color colorIn) {
        this(assets, person, colorIn, 175, 175);
    }

    public PersonFaceAndName(Assets assets, final Person person, int width, int height) {
        this(assets, person, DEFAULT_COLOR, width, height);
    }

    public PersonFaceAndName(Assets assets, final Person person, Color colorIn, int width, int height) {
        setWidth(width);
        setHeight(height);
        this.person = person;

        back = new BeelineActor(assets.createSprite(TextureEnum.SQUARE), width, height);
        // The background is the given colour darkened to 75% and opaque, e.g. 0.25 grey becomes
        // 0.1875.
        back.setColor(colorIn.getRed() * 0.75f, colorIn.getGreen() * 0.75f, colorIn.getBlue() * 0.75f, 1.0f);
        addActor(back);

        photo = new PersonFace(assets, person, width, height);

        // space left above the photo for the name
        float textHeight = 72f;

        // Centres the photo horizontally and puts its top 72 below the group's top.
        photo.setPosition((getWidth() / 2) - (photo.getWidth() / 2), getHeight() - photo.getHeight() - textHeight);
        addActor(photo);

        text = new Label("t", assets.getSkin());
        text.setTouchable(Touchable.disabled);

        addActor(text);
    }

    @Override
    public void refresh() {
        super.refresh();
        // A null person shows an empty name.
        text.setText((person != null) ? person.getName() : "");
        text.setSize(text.getPrefWidth(), text.getPrefHeight());
        // The font only ever shrinks, to fit the group's width: a 250 wide name in a 175 wide
        // group gets scale 0.7. The scale is relative to the current one, so a second refresh of
        // a fitted name keeps it.
        float w = getWidth() / text.getWidth();
        if (w < 1.0f) {
            text.setFontScale(text.getFontScaleX() * w);
            text.setSize(text.getPrefWidth(), text.getPrefHeight());
        }
        // Centres the name horizontally, 25 below the top edge.
        text.setPosition(getWidth() / 2, getHeight() - 25, Align.center);

        // if the colour of the back is dark then use white else dark
        if (Assets.isColorDark(back.getColor())) {
            text.setColor(Assets.WHITE);
        } else {
            text.setColor(Assets.DARK);
        }
    }
}
