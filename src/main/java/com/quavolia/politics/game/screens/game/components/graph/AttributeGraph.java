/*
 * Draws one attribute as five side-by-side bars, each counting the voters whose value for that
 * attribute falls in an inclusive bucket, with labels naming the two poles. Bar heights are
 * relative: refresh counts every bucket first, then scales each bar against the fullest one, so
 * the fullest bucket reaches the bar's maximum height.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.SeatStateHolder;

import java.util.ArrayList;

public class AttributeGraph extends GameCoreGroup {

    private AbstractScreen screen;
    private Assets assets;

    private ArrayList<AttributeGraphBar> attributeGraphBars;
    private Label lowerLabel;
    private Label upperLabel;

    public AttributeGraph(int type, AbstractScreen screen, SeatStateHolder seatStateHolder, AttributeEnum attributeEnum, boolean popularityColours) {
        this.screen = screen;
        this.assets = screen.getPoliticsGame().getAssets();

        attributeGraphBars = new ArrayList<>();

        // Buckets cover 0-2, 3-7, 8-12, 13-17 and 18-20; AttributeGraphBar includes both ends, so
        // no value in 0..20 falls in two bars.
        attributeGraphBars.add(new AttributeGraphBar(type, popularityColours, screen, seatStateHolder, attributeEnum, 0, 2));
        attributeGraphBars.add(new AttributeGraphBar(type, popularityColours, screen, seatStateHolder, attributeEnum, 3, 7));
        attributeGraphBars.add(new AttributeGraphBar(type, popularityColours, screen, seatStateHolder, attributeEnum, 8, 12));
        attributeGraphBars.add(new AttributeGraphBar(type, popularityColours, screen, seatStateHolder, attributeEnum, 13, 17));
        attributeGraphBars.add(new AttributeGraphBar(type, popularityColours, screen, seatStateHolder, attributeEnum, 18, 20));

        int i = 0;
        for (AttributeGraphBar attributeGraphBar: attributeGraphBars) {
            addActor(attributeGraphBar);
            // Spacing uses the bar width plus a gap: LARGE 150+10 gives x 0, 160, 320, 480, 640;
            // SMALL 50+5 gives x 0, 55, 110, 165, 220.
            attributeGraphBar.setPosition(i * (attributeGraphBar.getWidth() + (type == AttributeAllGraphs.LARGE ? 10 : 5)), 0);
            i++;
        }

        // LARGE shows both poles, the anti-name left under the first bar and the name
        // right-aligned at x 850, 30 below; SMALL shows only the name, smaller and dimmer, 20
        // below.
        if (type == AttributeAllGraphs.LARGE) {
            lowerLabel = new Label("<-" + attributeEnum.getAntiName(), assets.getSkin());
            lowerLabel.setFontScale(0.8f);
            lowerLabel.setPosition(attributeGraphBars.get(0).getX(), attributeGraphBars.get(0).getY() - 30, Align.left);
            lowerLabel.setColor(1, 1, 1, 0.75f);
            addActor(lowerLabel);

            upperLabel = new Label(attributeEnum.getName() + "->", assets.getSkin());
            upperLabel.setOriginX(upperLabel.getWidth() + 100);
            upperLabel.setFontScale(0.8f);
            upperLabel.setPosition(850, attributeGraphBars.get(4).getY() - 30, Align.right);
            upperLabel.setColor(1, 1, 1, 0.75f);
            addActor(upperLabel);
        } else {
            upperLabel = new Label(attributeEnum.getName() + "->", assets.getSkin());
            upperLabel.setFontScale(0.5f);
            upperLabel.setPosition(attributeGraphBars.get(0).getX(), attributeGraphBars.get(0).getY() - 20, Align.left);
            upperLabel.setColor(1, 1, 1, 0.5f);
            addActor(upperLabel);
        }

        // Each bar's own constructor sized it against its own count alone, so this pass is what
        // makes the heights relative to each other.
        refresh();
    }

    public ArrayList<AttributeGraphBar> getAttributeGraphBars() {
        return attributeGraphBars;
    }

    @Override
    public void refresh() {

        // Two passes are needed because the bound is known only after every bucket is counted; for
        // example, counts 10, 40, 20, 5, 5 give max 40, and the first bar gets a quarter of full
        // height.
        int max = 0;
        for (AttributeGraphBar attributeGraphBar : attributeGraphBars) {
            int size = attributeGraphBar.refreshAndGetVotersSize();
            if (size > max) {
                max = size;
            }
        }

        for (AttributeGraphBar attributeGraphBar : attributeGraphBars) {
            attributeGraphBar.refreshBarHeight(max);
        }
    }

    public void setPercentageVisible(boolean visible) {
        for (AttributeGraphBar attributeGraphBar : attributeGraphBars) {
            attributeGraphBar.setPercentageVisible(visible);
        }
    }
}
