/*
 * Builds a three-card carousel with mocked assets and a mocked header label. It fires touch down,
 * drag and up events at the carousel. It then checks where the cards sit right after release and
 * after two seconds of animation.
 */
package com.quavolia.politics.game.screens.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StringBuilder;
import com.dralania.gamemodel.TextureEnum;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Matchers;
import org.mockito.Mockito;
import org.powermock.api.mockito.PowerMockito;
import org.powermock.core.classloader.annotations.PrepareForTest;
import org.powermock.modules.junit4.PowerMockRunner;

/**
 * The card carousels of the policies, politicians and emails tabs. PowerMock stands a mock in for
 * the header label each card builds, which would need a font.
 */
@RunWith(PowerMockRunner.class)
@PrepareForTest(Card.Header.class)
public class CarouselTest {

    @Test
    public void releasingADragSnapsTheNearestCardToTheLeftEdge() throws Exception {
        // The mocked label returns an empty text buffer, because an unstubbed mock would return
        // null from getText.
        Label header = Mockito.mock(Label.class);
        Mockito.when(header.getText()).thenReturn(new StringBuilder());
        PowerMockito.whenNew(Label.class).withAnyArguments().thenReturn(header);
        // A mocked Gdx.app absorbs any calls that the carousel or the cards make to the
        // application.
        Gdx.app = Mockito.mock(Application.class);
        Assets assets = Mockito.mock(Assets.class);
        Mockito.when(assets.getSprite(Matchers.any(TextureEnum.class))).thenReturn(new Sprite());
        List<Card> cards = new ArrayList<Card>();
        for (int i = 0; i < 3; i++) {
            cards.add(new Card(assets, "", 800, 600, new Sprite()) {
            });
        }
        Carousel<Card> carousel = new Carousel<Card>(assets, null, cards);

        // Cards stand 900 apart; a drag of 325 moves them 650, leaving the second at 250.
        touch(carousel, InputEvent.Type.touchDown, 1000);
        touch(carousel, InputEvent.Type.touchDragged, 675);
        touch(carousel, InputEvent.Type.touchUp, 675);
        assertEquals(250, cards.get(1).getX(), 0.01f);
        // 120 frames of 1/60 second give the snap two seconds to finish.
        for (int frame = 0; frame < 120; frame++) {
            carousel.act(1 / 60f);
        }
        assertEquals(0, cards.get(1).getX(), 0.01f);
    }

    private static void touch(Carousel<Card> carousel, InputEvent.Type type, float x) {
        InputEvent event = new InputEvent();
        // Each event gets a mocked stage so that it has one, and every touch uses the same height
        // of 100.
        event.setStage(Mockito.mock(Stage.class));
        event.setType(type);
        event.setStageX(x);
        event.setStageY(100);
        carousel.fire(event);
    }
}
