/*
 * Builds a person's portrait by stacking sprite layers in draw order: base head, skin-tinted face,
 * optional glasses, tie or shirt, then hair. The layers sit over a background tinted with the
 * party colour. init clears and rebuilds every layer from the stored person, so it can be called
 * again to redraw. A null person draws a default figure whose layers end at quarter alpha. Touch
 * input is disabled, so touches pass to actors behind the portrait.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.Person;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.TextureEnum;

import org.beelinelibgdx.actors.BeelineActor;

/**
 * The layered face of a person.
 *
 * Includes base, face texture, glasses, tie or shirt and hair.
 */
public class PersonFace extends GameCoreActorGroup {

    private Assets assets;
    /**
     * May be null; init checks for that before each use.
     */
    private Person person;

    private GameCoreActor base;
    private GameCoreActor face;
    private GameCoreActor tieOrShirt;
    private GameCoreActor hair;

    public PersonFace(Assets assets, Person person, int width, int height) {
        super(width, height, assets.getSprite(TextureEnum.SQUARE));
        this.assets = assets;
        this.person = person;

        init();

        setTouchable(Touchable.disabled);
    }

    public void init() {
        // Removes every current child first, so repeated calls replace the layers instead of
        // adding more.
        for (Actor actor : getChildren().toArray()) {
            removeActor(actor);
        }

        Color partyColor;
        // Only a politician with a party gives a colour; anyone else, including a null person,
        // falls back to black.
        if (person != null && person instanceof Politician && ((Politician) person).getParty() != null) {
            partyColor = ((Politician) person).getParty().getColor();
        } else {
            partyColor = new Color(0f, 0f, 0f);
        }
        // The background is the party colour at 75% brightness, fully opaque: a red of 0.8 becomes
        // 0.6.
        getSprite().setColor(partyColor.getRed() * 0.75f, partyColor.getGreen() * 0.75f, partyColor.getBlue() * 0.75f, 1f);

        // Base
        if (person != null && !person.isMale()) {
            // Non-male persons get the female base; male persons and a null person get the male
            // base.
            base = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_FEMALE_BASE));
        } else {
            base = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_MALE_BASE));
        }
        addActor(base);

        // Face texture
        if (person != null && person.isMale()) {
            // This test checks isMale instead, so a null person gets the female face texture over
            // the male base.
            face = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_MALE_FACE));
        } else {
            face = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_FEMALE_FACE));
        }
        // Skin grade darkens the face linearly: grade 0 keeps the full tone, grade 3 gives 1 -
        // 3/7.5 = 0.6, and grade 7.5 would reach black.
        float fac = 1f - ((person != null ? person.getSkinGrade() : 0) / 7.5f);
        face.setColor(194f / 255f * fac, 160f / 255f * fac, 146f / 255f * fac, 1f); // Skin colour, darker for higher grades
        addActor(face);

        // Glasses
        if (person != null && person.hasGlassses()) {
            // Glasses use a new sprite from createSprite rather than getSprite and keep no field,
            // since nothing retints them later.
            addActor(new BeelineActor(assets.createSprite(TextureEnum.GLASSES), getWidth(), getHeight()));
        }

        // Tie / Shirt
        if (person != null && !person.isMale()) {
            // Non-male persons get the shirt; male and null persons get the tie, tinted with the
            // undimmed party colour.
            tieOrShirt = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_SHIRT));
        } else {
            tieOrShirt = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(TextureEnum.FACE_TIE));
        }
        tieOrShirt.setColor(partyColor.getRed(), partyColor.getGreen(), partyColor.getBlue(), 1f);
        addActor(tieOrShirt);

        // Hair style
        TextureEnum hairTexture;
        // A null person uses the first male hair texture. Male styles 1 to 12 each map to their
        // own texture. Non-male styles 2 to 4 map to the three female textures, and any other
        // value, style 1 included, gives the first male texture.
        if (person == null) {
            hairTexture = TextureEnum.FACE_MALE_HAIR1;
        } else if (person.isMale()) {
            switch (person != null ? person.getHairStyle() : 1) {
                case 1: hairTexture = TextureEnum.FACE_MALE_HAIR1; break;
                case 2: hairTexture = TextureEnum.FACE_MALE_HAIR2; break;
                case 3: hairTexture = TextureEnum.FACE_MALE_HAIR3; break;
                case 4: hairTexture = TextureEnum.FACE_MALE_HAIR4; break;
                case 5: hairTexture = TextureEnum.FACE_MALE_HAIR5; break;
                case 6: hairTexture = TextureEnum.FACE_MALE_HAIR6; break;
                case 7: hairTexture = TextureEnum.FACE_MALE_HAIR7; break;
                case 8: hairTexture = TextureEnum.FACE_MALE_HAIR8; break;
                case 9: hairTexture = TextureEnum.FACE_MALE_HAIR9; break;
                case 10: hairTexture = TextureEnum.FACE_MALE_HAIR10; break;
                case 11: hairTexture = TextureEnum.FACE_MALE_HAIR11; break;
                case 12: hairTexture = TextureEnum.FACE_MALE_HAIR12; break;
                default: hairTexture = TextureEnum.FACE_MALE_HAIR1;
            }
        } else {
            switch (person != null ? person.getHairStyle() : 1) {
                case 1: hairTexture = TextureEnum.FACE_MALE_HAIR1; break;
                case 2: hairTexture = TextureEnum.FACE_FEMALE_HAIR1; break;
                case 3: hairTexture = TextureEnum.FACE_FEMALE_HAIR2; break;
                case 4: hairTexture = TextureEnum.FACE_FEMALE_HAIR3; break;
                default: hairTexture = TextureEnum.FACE_MALE_HAIR1;
            }
        }

        hair = new GameCoreActor(getWidth(), getHeight(), assets.getSprite(hairTexture));
        // Colour codes 1 to 4 select fixed tints and any other code gives black; a null person
        // leaves the hair untinted.
        if (person != null) {
            switch (person.getHairColour()) {
                case 1:
                    hair.setColor(0.5f, 0.5f, 0.5f, 1f);
                    break;
                case 2:
                    hair.setColor(0.6f, 0.3f, 0f, 1f);
                    break;
                case 3:
                    hair.setColor(212f / 255f, 125f / 255f, 73f / 255f, 1f);
                    break;
                case 4:
                    hair.setColor(222f / 255f, 216f / 255f, 46f / 255f, 1f);
                    break;
                default:
                    hair.setColor(0f, 0f, 0f, 1f);
            }
        }
        addActor(hair);

        // This pass changes alpha only and keeps each layer's tint: 0.25 for a null person so the
        // figure shows faint, otherwise fully opaque. The glasses and background are left as they
        // are.
        if (person == null) {
            base.setColor(base.getColor().r, base.getColor().g, base.getColor().b, 0.25f);
            face.setColor(face.getColor().r, face.getColor().g, face.getColor().b, 0.25f);
            tieOrShirt.setColor(tieOrShirt.getColor().r, tieOrShirt.getColor().g, tieOrShirt.getColor().b, 0.25f);
            hair.setColor(hair.getColor().r, hair.getColor().g, hair.getColor().b, 0.25f);
        } else {
            base.setColor(base.getColor().r, base.getColor().g, base.getColor().b, 1f);
            face.setColor(face.getColor().r, face.getColor().g, face.getColor().b, 1f);
            tieOrShirt.setColor(tieOrShirt.getColor().r, tieOrShirt.getColor().g, tieOrShirt.getColor().b, 1f);
            hair.setColor(hair.getColor().r, hair.getColor().g, hair.getColor().b, 1f);
        }
    }
}
