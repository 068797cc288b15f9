/*
 * Same three-attribute panel as AttributeAllGraphs, but built from AttributeGraph2, whose bar
 * counts and widths come from the size constants here. Unlike the first version, refresh(policy,
 * value) does not recount voters; it only recolours, and only when a policy is given, so a null
 * refresh leaves the bars as they are. Each bar is asked for its total under the policy, and the
 * largest total across all graphs becomes a shared bound. Each bar is then recoloured with the
 * policy, its latest vote, the value in effect and that bound.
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

public class AttributeAllGraphs2 extends GameCoreGroup {

    /**
     * Pixel sizes of one graph; AttributeGraph2 divides the width by its segment count to size its
     * bars.
     */
    public static int SMALL_WIDTH = 220;
    public static int SMALL_HEIGHT = 70;
    public static int LARGE_WIDTH = 800;
    public static int LARGE_HEIGHT = 375;

    public static int LARGE = 0;
    public static int SMALL = 1;

    private int type;
    private boolean popularityColours;
    private Assets assets;

    private ArrayList<AttributeGraph2> attributeGraphs;
    private GameCoreActor voterPopularity;
    private Label lowerLabel;
    private Label upperLabel;

    public AttributeAllGraphs2(final AbstractScreen screen, final SeatStateHolder seatStateHolder, int type, boolean popularityColours) {
        this.type = type;
        this.popularityColours = popularityColours;
        this.assets = screen.getPoliticsGame().getAssets();


        attributeGraphs = new ArrayList<>();

        attributeGraphs.add(new AttributeGraph2(type, screen, seatStateHolder, AttributeEnum.CONSERVATIVE, popularityColours));
        attributeGraphs.add(new AttributeGraph2(type, screen, seatStateHolder, AttributeEnum.CAPITALIST, popularityColours));
        attributeGraphs.add(new AttributeGraph2(type, screen, seatStateHolder, AttributeEnum.WEALTHY, popularityColours));

        int i = 0;
        for (AttributeGraph2 attributeGraph : attributeGraphs) {
            addActor(attributeGraph);
            if (type == LARGE) {
                attributeGraph.setPosition(0, -(i * 250));
            } else {
                // SMALL spacing is the graph width plus a 55 px gap, giving x 0, 275 and 550.
                attributeGraph.setPosition(i * (SMALL_WIDTH + 55), 0);
            }
            i++;
        }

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

        // With nulls this call recolours nothing; bar heights are already set by each
        // AttributeGraph2 constructor.
        refresh();
    }

    public int getType() {
        return type;
    }

    /**
     * Passes the policy to buildTotalDiffCache on each bar of each of the three graphs.
     */
    public void buildTotalDiffCache(Policy policy) {
        for (AttributeGraph2 attributeGraph : attributeGraphs) {
            attributeGraph.buildTotalDiffCache(policy);
        }
    }

    public void refresh(Policy policy, Integer value) {
        // The latest vote for the policy is read once and shared by every bar.
        if (policy != null) {
            PolicyVote policyVote = PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy);
            // Starts at 0 and only grows, so the shared bound is the largest total of any bar in
            // any graph.
            int max = 0;
            for (AttributeGraph2 attributeGraph : attributeGraphs) {
                for (AttributeGraphBar2 attributeGraphBar : attributeGraph.getAttributeGraphBars()) {
                    int attributeGraphBarMax = attributeGraphBar.getTotalDiff(policy, policyVote, value);
                    if (attributeGraphBarMax > max) {
                        max = attributeGraphBarMax;
                    }
                }
            }

            for (AttributeGraph2 attributeGraph : attributeGraphs) {
                for (AttributeGraphBar2 attributeGraphBar : attributeGraph.getAttributeGraphBars()) {
                    // A null value means no override, so the policy's current value is passed
                    // instead.
                    attributeGraphBar.refreshColor(
                            policy,
                            policyVote,
                            value == null ? policy.getCurrentValue() : value,
                            max);
                }
            }
        }
    }

    @Override
    public void refresh() {
        refresh(null, null);
    }
}
