/*
 * Stacks or lines up three AttributeGraph panels, one each for the conservative, capitalist and
 * wealthy attributes, and can tint their bars by how a policy change would land with the voters in
 * each bucket. The constructor builds the graphs, which fill their own buckets, then lays them out
 * by type. refresh(policy, value) first has every graph recount its buckets, because the per-bar
 * totals read those counts. Then, given a policy, it gathers each bar's total and colours all
 * fifteen bars against the largest one, so the scale is shared across graphs.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;

public class AttributeAllGraphs extends GameCoreGroup {

    /**
     * Layout codes compared against the type argument here and in AttributeGraph and
     * AttributeGraphBar; LARGE stacks the graphs vertically and SMALL places them in a row.
     */
    public static int LARGE = 0;
    public static int SMALL = 1;

    private int type;
    private boolean popularityColours;
    private Assets assets;

    private ArrayList<AttributeGraph> attributeGraphs;
    private GameCoreActor voterPopularity;
    private Label lowerLabel;
    private Label upperLabel;

    public AttributeAllGraphs(final AbstractScreen screen, final SeatStateHolder seatStateHolder, int type, boolean popularityColours) {
        this.type = type;
        this.popularityColours = popularityColours;
        this.assets = screen.getPoliticsGame().getAssets();


        attributeGraphs = new ArrayList<>();

        attributeGraphs.add(new AttributeGraph(type, screen, seatStateHolder, AttributeEnum.CONSERVATIVE, popularityColours));
        attributeGraphs.add(new AttributeGraph(type, screen, seatStateHolder, AttributeEnum.CAPITALIST, popularityColours));
        attributeGraphs.add(new AttributeGraph(type, screen, seatStateHolder, AttributeEnum.WEALTHY, popularityColours));

        int i = 0;
        // LARGE puts the graphs at y 0, -250 and -500 going down; SMALL puts them at x 0, 330 and
        // 660.
        for (AttributeGraph attributeGraph : attributeGraphs) {
            addActor(attributeGraph);
            if (type == LARGE) {
                attributeGraph.setPosition(0, -(i * 250));
            } else {
                attributeGraph.setPosition(i * 330, 0);
            }
            i++;
        }

        // The key strip sits at y 230 and its two end labels 20 below it at y 210, one
        // left-aligned at x 0 and one right-aligned at x 870.
        if (popularityColours) {
            voterPopularity = new GameCoreActor(assets.getSprite(TextureEnum.VOTER_POPULARITY));
            voterPopularity.setPosition(-4, 230);
            addActor(voterPopularity);

            lowerLabel = new Label("Less popular", assets.getSkin());
            lowerLabel.setFontScale(0.8f);
            lowerLabel.setPosition(0, voterPopularity.getY() - 20, Align.left);
            lowerLabel.setColor(1, 1, 1, 0.75f);
            addActor(lowerLabel);

            upperLabel = new Label("More popular", assets.getSkin());
            upperLabel.setOriginX(upperLabel.getWidth() + 100);
            upperLabel.setFontScale(0.8f);
            upperLabel.setPosition(870, voterPopularity.getY() - 20, Align.right);
            upperLabel.setColor(1, 1, 1, 0.75f);
            addActor(upperLabel);
        }

        refresh();
    }

    public int getType() {
        return type;
    }

    /**
     * Recounts first; with a null policy nothing else happens, so the bars keep whatever colour
     * they last had, since a graph refresh only resizes them.
     */
    public void refresh(Policy policy, Integer value) {
        for (AttributeGraph attributeGraph : attributeGraphs) {
            attributeGraph.refresh();
        }

        if (policy != null) {
            PolicyVote policyVote = PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy);
            // max starts at 0 and takes the largest total across every bar of every graph, so each
            // bar is scaled against the same bound.
            int max = 0;
            for (AttributeGraph attributeGraph : attributeGraphs) {
                for (AttributeGraphBar attributeGraphBar : attributeGraph.getAttributeGraphBars()) {
                    int attributeGraphBarMax = attributeGraphBar.refreshAndGetTotalDiff(policy, policyVote, value);
                    if (attributeGraphBarMax > max) {
                        max = attributeGraphBarMax;
                    }
                }
            }

            for (AttributeGraph attributeGraph : attributeGraphs) {
                for (AttributeGraphBar attributeGraphBar : attributeGraph.getAttributeGraphBars()) {
                    attributeGraphBar.refreshColor(max);
                }
            }
        }
    }

    @Override
    public void refresh() {
        refresh(null, null);
    }

    public void setPercentageVisible(boolean visible) {
        for (AttributeGraph attributeGraph : attributeGraphs) {
            attributeGraph.setPercentageVisible(visible);
        }
    }
}
