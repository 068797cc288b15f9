/*
 * Draws one attribute as a row of thin adjacent bars, 21 one-step buckets for LARGE or 7
 * three-step buckets for SMALL, each built as an AttributeGraphBar2 over a value range. refresh
 * works in two passes like AttributeGraph: every bar recounts its voters, then all bars are scaled
 * against the largest count. Labels name the attribute's poles, and buildTotalDiffCache forwards a
 * policy to every bar.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.SeatStateHolder;

import java.util.ArrayList;

public class AttributeGraph2 extends GameCoreGroup {

    private AbstractScreen screen;
    private Assets assets;

    private ArrayList<AttributeGraphBar2> attributeGraphBars;
    private Label lowerLabel;
    private Label upperLabel;

    public AttributeGraph2(int type, AbstractScreen screen, SeatStateHolder seatStateHolder, AttributeEnum attributeEnum, boolean popularityColours) {
        this.screen = screen;
        this.assets = screen.getPoliticsGame().getAssets();

        attributeGraphBars = new ArrayList<>();

        // Ranges run from i*stepSize to i*stepSize+stepSize, so LARGE gives 0-1 up to 20-21 and
        // SMALL gives 0-3 up to 18-21; neighbouring ranges share an endpoint.
        int segments = type == AttributeAllGraphs2.LARGE ? 21 : 7;
        int stepSize = type == AttributeAllGraphs2.LARGE ? 1 : 3;
        // Both operands are ints, so the division truncates before widening: 800/21 gives 38 and
        // 220/7 gives 31, making the row 798 or 217 px wide.
        float barWidth = (type == AttributeAllGraphs2.LARGE ? AttributeAllGraphs2.LARGE_WIDTH : AttributeAllGraphs2.SMALL_WIDTH) / segments;

        for (int i = 0; i < segments; i++) {
            attributeGraphBars.add(
                    new AttributeGraphBar2(
                            type,
                            barWidth + 1,
                            popularityColours,
                            screen,
                            seatStateHolder,
                            attributeEnum,
                            i * stepSize,
                            (i * stepSize) + stepSize));
        }

        int i = 0;
        for (AttributeGraphBar2 attributeGraphBar : attributeGraphBars) {
            addActor(attributeGraphBar);
            // Each bar is one pixel wider and starts one pixel to the left, so neighbours overlap
            // by a pixel and no seam shows; with width 38, bar 1 spans 37 to 76.
            attributeGraphBar.setPosition(i * barWidth - 1, 0);
            i++;
        }

        if (type == AttributeAllGraphs.LARGE) {
            lowerLabel = new Label(attributeEnum.getAntiName(), assets.getSkin());
            lowerLabel.setFontScale(0.8f);
            // Sizing to the preferred size first lets the alignment in setPosition work from the
            // text's real bounds.
            lowerLabel.setSize(lowerLabel.getPrefWidth(), lowerLabel.getPrefHeight());
            // LARGE puts the anti-name ending at x 390 and the name starting at x 410, either side
            // of the middle of the 800 px row, 30 below the bars.
            lowerLabel.setPosition(AttributeAllGraphs2.LARGE_WIDTH / 2 - 10, attributeGraphBars.get(0).getY() - 30, Align.right);
            lowerLabel.setColor(Assets.ATT_ORANGE_COLOUR);
            addActor(lowerLabel);

            upperLabel = new Label(attributeEnum.getName(), assets.getSkin());
            upperLabel.setFontScale(0.8f);
            upperLabel.setSize(upperLabel.getPrefWidth(), upperLabel.getPrefHeight());
            upperLabel.setPosition(AttributeAllGraphs2.LARGE_WIDTH / 2 + 10, attributeGraphBars.get(0).getY() - 30, Align.left);
            upperLabel.setColor(Assets.ATT_BLUE_COLOUR);
            addActor(upperLabel);
        } else {
            upperLabel = new Label(attributeEnum.getName(), assets.getSkin());
            upperLabel.setFontScale(0.5f);
            upperLabel.setSize(upperLabel.getPrefWidth(), upperLabel.getPrefHeight());
            upperLabel.setPosition(AttributeAllGraphs2.SMALL_WIDTH, attributeGraphBars.get(0).getY() - 20, Align.right);
            upperLabel.setColor(Assets.ATT_BLUE_COLOUR);
            addActor(upperLabel);
        }

        refresh();
    }

    public ArrayList<AttributeGraphBar2> getAttributeGraphBars() {
        return attributeGraphBars;
    }

    public void buildTotalDiffCache(Policy policy) {
        for (AttributeGraphBar2 attributeGraphBar : attributeGraphBars) {
            attributeGraphBar.buildTotalDiffCache(policy);
        }
    }

    @Override
    public void refresh() {

        int max = 0;
        for (AttributeGraphBar2 attributeGraphBar : attributeGraphBars) {
            int size = attributeGraphBar.refreshAndGetVotersSize();
            if (size > max) {
                max = size;
            }
        }

        for (AttributeGraphBar2 attributeGraphBar : attributeGraphBars) {
            attributeGraphBar.refreshBarHeight(max);
        }
    }
}
