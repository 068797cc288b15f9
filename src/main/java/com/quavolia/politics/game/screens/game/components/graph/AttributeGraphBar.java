/*
 * One bucket of an attribute graph: it collects the voters whose attribute value lies between min
 * and max inclusive and draws a bar whose height shows that count against a bound from its parent.
 * It is coloured either by the bucket's place on the 0-20 scale or by how a policy change would
 * shift its voters. The voter list filled by refreshAndGetVotersSize is read by refreshBarHeight,
 * refreshAndGetTotalDiff and the percentage label, so it must be refilled first.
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
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;
import com.dralania.gamemodel.VoterBearer;

import java.util.ArrayList;

public class AttributeGraphBar extends GameCoreGroup {

    /**
     * Set per type: 125 high by 150 wide for LARGE, 70 by 50 for SMALL.
     */
    private int BAR_MAX_HEIGHT;
    private int BAR_WIDTH;

    private VoterBearer<ColoredAttributeBearer> voterBearer;
    private AttributeEnum attributeEnum;
    private int min;
    private int max;
    /**
     * Result of the last refreshAndGetTotalDiff, read later by refreshColor.
     */
    private int totalDiff;

    private AbstractScreen screen;
    private Assets assets;

    private boolean popularityColours;
    private GameCoreActorButton back;
    private GameCoreActorButton backInner;
    private GameCoreActor bar;
    private GameCoreActorButton backClicker;
    private Label percentage;

    private ArrayList<Voter> voters;

    public AttributeGraphBar(int type, boolean popularityColours, AbstractScreen screen, SeatStateHolder<ColoredAttributeBearer> seatStateHolder, AttributeEnum attributeEnum, int min, int max) {
        this.popularityColours = popularityColours;

        if (type == AttributeAllGraphs.LARGE) {
            this.BAR_MAX_HEIGHT = 125;
            this.BAR_WIDTH = 150;
        } else {
            this.BAR_MAX_HEIGHT = 70;
            this.BAR_WIDTH = 50;
        }

        this.voterBearer = seatStateHolder;
        this.screen = screen;
        this.voterBearer = seatStateHolder;
        this.attributeEnum = attributeEnum;
        this.min = min;
        this.max = max;
        this.assets = screen.getPoliticsGame().getAssets();


        // Layers are drawn in add order: coloured back, black inner panel inset 4 px to leave a
        // border, the coloured bar, then a transparent full-size touch target on top.
        back = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        back.setWidth(BAR_WIDTH);
        back.setHeight(BAR_MAX_HEIGHT);
        addActor(back);

        backInner = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        backInner.setPosition(4, 4);
        backInner.setWidth(BAR_WIDTH - 8);
        backInner.setHeight(BAR_MAX_HEIGHT - 8);
        backInner.setColor(Color.BLACK);
        addActor(backInner);

        bar = new GameCoreActor(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        bar.setWidth(BAR_WIDTH);
        addActor(bar);

        backClicker = new GameCoreActorButton(0, 0, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE)) {
            @Override
            public void onTouch() {
                if (screen != null) {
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

        refresh();
    }

    public int refreshAndGetVotersSize() {
        voters.clear();
        for (Voter voter : voterBearer.getVoters()) {
            int value = voter.getAttribute(attributeEnum).getIntValue(PoliticsGame.getGameModel().getNation());
            if (value >= min && value <= max) {
                voters.add(voter);
            }
        }

        return voters.size();
    }

    public void refreshBarHeight(int max) {
        // Float division; for example, 30 voters against a max of 60 in LARGE gives 0.5 * 125 =
        // 62.5 px.
        float fraction = Float.valueOf(voters.size()) / max;
        bar.setHeight(fraction * BAR_MAX_HEIGHT);
    }

    /**
     * The group itself is never sized, so its width comes from the bar; AttributeGraph spaces bars
     * by it, and the label is centred on it.
     */
    @Override
    public float getWidth() {
        return bar.getWidth();
    }

    public int refreshAndGetTotalDiff(Policy policy, PolicyVote policyVote, Integer value) {
        totalDiff = 0;
        for (Voter voter : voters) {

            // This test does not depend on the voter, so either every voter counts or the total
            // stays 0.
            if (value == null && (policyVote == null || policyVote.isProcessed())) {
                // no pending vote to compare against
                continue;
            }

            int afterDiff = policy.getDiff(PoliticsGame.getGameModel().getNation(), voter, value == null ? policyVote.getProposedValue() : value);
            int beforeDiff = policy.getDiff(PoliticsGame.getGameModel().getNation(), voter, policy.getCurrentValue());
            int diff = afterDiff - beforeDiff;
            // totalDiff gets before minus after, so a voter whose getDiff drops from 5 to 3 under
            // the new value adds 2.
            totalDiff -= diff;
        }

        return totalDiff;
    }

    /**
     * Maps a total in -max..max onto 0..1: with max 40, a total of 20 gives (0.5+1)/2 = 0.75 and
     * -40 gives 0; a zero total stays at the midpoint 0.5.
     */
    public void refreshColor(int max) {
        float fraction = totalDiff == 0 ? 0.5f : (((Float.valueOf(totalDiff)) / max) + 1) / 2;
        refreshColourFraction(fraction);
    }

    public void refreshColourFraction(float fraction) {
        // backInner keeps its black, so only the border and the bar take the colour.
        if (popularityColours) {
            back.setColor(Assets.getPopularityFractionColor(fraction));
            bar.setColor(Assets.getPopularityFractionColor(fraction));
        } else {
            back.setColor(Assets.getFractionColor(fraction));
            bar.setColor(Assets.getFractionColor(fraction));
        }
    }

    /**
     * Standalone refresh: the bar is sized against its own count, so a non-empty bucket fills full
     * height until a parent graph rescales it, and the colour is the bucket midpoint over 20; for
     * example, 8-12 gives 0.5 and 18-20 gives 0.95.
     */
    @Override
    public void refresh() {
        // RESIZE THE BAR
        refreshBarHeight(refreshAndGetVotersSize());

        // CHANGE THE BACKGROUND TO MATCH THE BUCKET VALUE
        refreshColourFraction((min + max) / 2f / 20f);


        // SET THE PERCENTAGE LABEL
        int percent = Math.round((voters.size() / Float.valueOf(voterBearer.getVoters().size())) * 100);
        // The percentage is this bucket's share of all the holder's voters, rounded; for example,
        // 30 of 120 gives 25%.
        percentage.setText(percent + "%");
        percentage.setSize(percentage.getPrefWidth(), percentage.getPrefHeight());
        percentage.setPosition(getWidth() / 2, 60, Align.center);
        // Opacity rises with the share and caps at 0.75: 10% gives 0.45, and 25% or more gives
        // 0.75.
        percentage.setColor(1, 1, 1, Math.min((percent / 50f) + 0.25f, 0.75f));
    }

    public void setPercentageVisible(boolean visible) {
        percentage.setVisible(visible);
    }
}
