/*
 * Draws one bar of a histogram over a seat holder's voters. The bar counts the voters whose chosen
 * attribute value lies in the range [min, max), scales its height against a count the caller
 * supplies, and tints itself on a colour scale. The colour comes either from the range's midpoint
 * or from how much those voters' policy preferences would change under a proposed value. The
 * voters list is state shared by these methods: refreshAndGetVotersSize refills it, and
 * refreshBarHeight and getTotalDiff read whatever it last stored, so it must run first. Touching
 * the bar opens a full poll card.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.ColoredAttributeBearer;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AttributeGraphBar2 extends GameCoreGroup {

    /**
     * Keyed by candidate policy value. buildTotalDiffCache fills keys 0 to 20, and getTotalDiff
     * returns a cached entry before computing anything. Entries stay until another
     * buildTotalDiffCache call replaces them.
     */
    private Map<Integer, Integer> totalDiffCache = new HashMap<>();

    private boolean popularityColours;

    private float BAR_WIDTH;
    /**
     * Full bar height in pixels: 125 for the LARGE graph size and 70 for any other size.
     */
    private int BAR_MAX_HEIGHT;

    private SeatStateHolder<ColoredAttributeBearer> seatStateHolder;
    private AbstractScreen screen;

    private AttributeEnum attributeEnum;

    /**
     * Inclusive lower bound on a voter's integer attribute value; max is the exclusive upper
     * bound.
     */
    private int min;
    private int max;

    // dynamic
    private GameCoreActorButton back;
    private GameCoreActor bar;
    private GameCoreActorButton backInner;
    private GameCoreActorButton backClicker;

    private ArrayList<Voter> voters;

    private Assets assets;
    private Label percentage;

    public AttributeGraphBar2(int graphSize, float barWidth, boolean popularityColours, AbstractScreen screen, SeatStateHolder<ColoredAttributeBearer> seatStateHolder,
                              AttributeEnum attributeEnum, int min, int max) {
        this.popularityColours = popularityColours;
        this.BAR_WIDTH = barWidth;
        if (graphSize == AttributeAllGraphs.LARGE) {
            this.BAR_MAX_HEIGHT = 125;
        } else {
            this.BAR_MAX_HEIGHT = 70;
        }
        this.seatStateHolder = seatStateHolder;
        this.screen = screen;
        this.seatStateHolder = seatStateHolder;
        this.attributeEnum = attributeEnum;
        this.min = min;
        this.max = max;
        this.assets = screen.getPoliticsGame().getAssets();


        // Full-size coloured square. backInner, inset 2 px on every side and painted black, leaves
        // only a 2 px coloured border of it visible.
        back = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        back.setWidth(BAR_WIDTH);
        back.setHeight(BAR_MAX_HEIGHT);
        addActor(back);

        backInner = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        backInner.setPosition(2, 2);
        backInner.setWidth(BAR_WIDTH - 4);
        backInner.setHeight(BAR_MAX_HEIGHT - 4);
        backInner.setColor(Color.BLACK);
        addActor(backInner);


        // Anchored at y 0 with no height yet, so it grows upward once refreshBarHeight sets the
        // height.
        bar = new GameCoreActor(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        bar.setWidth(BAR_WIDTH);
        addActor(bar);

        // Added last and fully transparent, so it sits above the other actors and takes touches
        // anywhere on the bar.
        backClicker = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE)) {
            @Override
            public void onTouch() {
                // The election screen has no content to open the poll in.
                if (screen != null && screen.getScreenContent() != null) {
                    screen.getScreenContent().setContent(new PollLargeCard(screen, seatStateHolder, SeatType.ASSIGNABLE));
                }
            }
        };
        backClicker.setWidth(BAR_WIDTH);
        backClicker.setHeight(BAR_MAX_HEIGHT);
        backClicker.setColor(0, 0, 0, 0);
        addActor(backClicker);


        voters = new ArrayList<>();

        percentage = new Label("", assets.getSkin());
        addActor(percentage);
        setPercentageVisible(false);

        // Runs only after the voters list and every actor above exist, because refresh reads all
        // of them.
        refresh();
    }

    /**
     * Keeps voters with min <= value < max. For example, min 5 and max 10 keep values 5 through 9,
     * so adjacent bars sharing a bound never count a voter twice.
     */
    public int refreshAndGetVotersSize() {
        // refresh voter list
        voters.clear();
        for (Voter voter : seatStateHolder.getVoters()) {
            int v = voter.getAttribute(attributeEnum).getIntValue(PoliticsGame.getGameModel().getNation());
            if (v >= min && v < max) {
                voters.add(voter);
            }
        }
        return voters.size();
    }

    /**
     * Uses float division. For example, 30 voters with a maxInGroup of 60 gives 0.5 of the full
     * height, which is 62.5 px on a large graph.
     */
    public void refreshBarHeight(int maxInGroup) {
        // update graph bar
        float fraction = (Float.valueOf(voters.size()) / maxInGroup);
        bar.setHeight(fraction * BAR_MAX_HEIGHT);

    }

    @Override
    public float getWidth() {
        // Equals BAR_WIDTH, because the constructor gives the bar that width.
        return bar.getWidth();
    }

    /**
     * Passes no vote. Since intVal is never null here, getTotalDiff still counts every voter.
     */
    public void buildTotalDiffCache(Policy policy) {
        for (int i = 0; i < 21; i++) {
            totalDiffCache.put(i, getTotalDiff(policy, null, i));
        }
    }

    /**
     * Sums, over the current voters, minus (diff at the candidate value − diff at the policy's
     * current value). For example, a voter with 3 at the proposed value and 1 at the current one
     * adds −2. Without intVal, only an unprocessed vote counts; otherwise the result is 0.
     */
    public int getTotalDiff(Policy policy, PolicyVote vote, Integer intVal) {
        Integer totalDiff = totalDiffCache.get(intVal);

        if (totalDiff == null) {
            totalDiff = 0;
            for (Voter voter : voters) {
                // && binds tighter than ||, so this reads intVal != null || (vote != null &&
                // !vote.isProcessed()).
                if (intVal != null || vote != null && !vote.isProcessed()) {
                    Nation nation = PoliticsGame.getGameModel().getNation();
                    int voteDiff = policy.getDiff(nation, voter, (intVal == null) ? vote.getProposedValue() : intVal);
                    int stayVoteDiff = policy.getDiff(nation, voter, policy.getCurrentValue());
                    totalDiff -= (voteDiff - stayVoteDiff);
                }
            }
        }
        return totalDiff;
    }

    /**
     * Maps the average per-voter diff from [-1, 1] onto [0, 1]. For example, diff 10 with 40
     * voters gives (0.25 + 1) / 2 = 0.625. A diff of 0 stays at 0.5 and never divides, even with
     * zero voters.
     */
    public void refreshColor(Policy policy, PolicyVote vote, int intVal, int votersSize) {
        // update graph color
        int diff = getTotalDiff(policy, vote, intVal);
        float result = 0.5f;
        if (diff != 0) {
            result = Float.valueOf(diff);
            result = result / votersSize;
            result += 1;
            result = result / 2;
        }
        refreshColourFraction(result);
    }

    public void refreshColourFraction(float fraction) {
        // The same fraction tints both the border and the bar. popularityColours only chooses
        // which scale is used.
        if (popularityColours) {
            back.setColor(Assets.getPopularityFractionColor(fraction));
            bar.setColor(Assets.getPopularityFractionColor(fraction));
        } else {
            back.setColor(Assets.getOrangeBlueFractionColor(fraction));
            bar.setColor(Assets.getOrangeBlueFractionColor(fraction));
        }

    }

    @Override
    public void refresh() {
        // Passing the bar's own count gives it full height. Callers that compare bars call
        // refreshBarHeight again with the largest count in the group.
        refreshBarHeight(refreshAndGetVotersSize());

        // refresh color by setting colour for max points at that attribute value
        float colourVal = (min + max) / (2f * 20);
        refreshColourFraction(colourVal);

        // Share of all the seat's voters. With no voters this becomes 0/0 = NaN, and Math.round of
        // NaN returns 0, so the label reads 0%.
        int perc = Math.round(100 * (voters.size() / Float.valueOf(seatStateHolder.getVoters().size())));
        percentage.setText(perc + "%");
        percentage.setSize(percentage.getPrefWidth(), percentage.getPrefHeight());
        percentage.setPosition(getWidth() / 2, 60, Align.center);
        // Alpha rises with share and is capped at 0.75. For example, 10% gives 0.45, and any share
        // of 25% or more reaches the cap.
        percentage.setColor(1, 1, 1, Math.min((perc / 50f) + 0.25f, 0.75f));
    }

    public void setPercentageVisible(boolean percentageVisible) {
        percentage.setVisible(percentageVisible);
    }
}
