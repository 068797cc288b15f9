/*
 * Shows a summary of who governs: an optional poll chart at the bottom, a row of per-party seat
 * counters above it, a banner with the governing party and house, and, only when the poll is
 * shown, a banner naming the leader on top. The constructor creates the pieces and lays the
 * counters out once in shuffled order; refresh then fills in counts and text, reorders the
 * counters and sizes the group. Layout in refresh reads the first counter's width and position, so
 * it needs at least one party.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.components.graph.Poll;
import com.quavolia.politics.game.screens.game.parties.PartySeatIndicator;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.beelinelibgdx.actors.BeelineGroup;
import org.beelinelibgdx.actors.BeelineNinePatch;

public class GovernmentState extends BeelineGroup {
    /**
     * Fixed poll size; the banners take the poll width even when no poll is shown.
     */
    public static final int POLL_WIDTH = 824;
    public static final int POLL_HEIGHT = 400;

    private Assets assets;
    private Poll poll;
    private GameModel gameModel;
    private final BeelineNinePatch governmentName;
    private final BeelineNinePatch leaderName;
    private List<PartySeatIndicator> seatIndicators;

    public GovernmentState(Assets assets, GameModel gameModel, boolean showPoll) {

        this.assets = assets;
        this.gameModel = gameModel;

        // Without a poll, poll stays null and every later poll step is skipped.
        if(showPoll) {
            poll = new Poll(assets, null, POLL_WIDTH, POLL_HEIGHT, null);
            addActor(poll);
        }

        // Always created so refresh can write to it, but only added to the group when the poll is
        // shown.
        leaderName = new BeelineNinePatch(assets.createNinePatchStyle(TextureEnum.SQUARE), getPollWidth(), 80);
        leaderName.getStyle().unpressedOffsetY = 8;
        leaderName.getLabel().setFontScale(0.8f);

        if(poll != null) {
            addActor(leaderName);
        }


        governmentName = new BeelineNinePatch(assets.createNinePatchStyle(TextureEnum.SQUARE), getPollWidth(), 80);
        governmentName.getStyle().unpressedOffsetY = 8;
        governmentName.getLabel().setFontScale(0.8f);
        addActor(governmentName);


        seatIndicators = new ArrayList<PartySeatIndicator>();
        List<Party> parties = Lists.newArrayList(PoliticsGame.getGameModel().getNation().getParties());
        // Starting order is random; since Collections.sort is stable, parties tied on seat count
        // keep this random relative order after each refresh.
        Collections.shuffle(parties);
        for(Party party : parties) {
            final PartySeatIndicator seatIndicator = new PartySeatIndicator(assets, party);
            // Counters sit side by side 8 units apart and 8 units above the poll, or at y 8
            // without one; with a width of 100 the third counter lands at x 216.
            seatIndicator.setPosition((8 + seatIndicator.getWidth()) * seatIndicators.size(), getPollHeight() + 8);
            addActor(seatIndicator);
            seatIndicators.add(seatIndicator);
        }

    }

    @Override
    public void refresh() {
        super.refresh();

        for(PartySeatIndicator seatIndicator : seatIndicators) {
            seatIndicator.refresh(getPartySeatCountLabel(seatIndicator));
        }

        // most seats first
        Collections.sort(seatIndicators, new Comparator<PartySeatIndicator>() {
            @Override
            public int compare(PartySeatIndicator o1, PartySeatIndicator o2) {
                // Arguments are swapped so the sort runs from most seats to fewest.
                return Integer.compare(o2.getSeatCount(), o1.getSeatCount());
            }
        });

        // Each counter slides over one second to its sorted slot; slot spacing uses the first
        // counter's width, so counters line up evenly only when all share that width.
        int i = 0;
        for(PartySeatIndicator seatIndicator : seatIndicators) {
            seatIndicator.addAction(Actions.sequence(Actions.moveTo((8 + seatIndicators.get(0).getWidth()) * i, seatIndicator.getY(), 1)));
            i++;
        }

        final Nation nation = PoliticsGame.getGameModel().getNation();

        if(poll != null) {
            // Feeds the poll the forecast votes for assignable seats against the total number of
            // voters.
            poll.refreshData(nation.getForecastVotes(SeatType.ASSIGNABLE), nation.getVoters().size());
            poll.refresh();
        }

        refreshSubTitle(governmentName);
        // Government banner goes 8 units above the counter row, and the leader banner 8 units
        // above that.
        governmentName.setPosition(0, seatIndicators.get(0).getY() + seatIndicators.get(0).getHeight() + 8);
        refreshTitle(leaderName);
        leaderName.setPosition(governmentName.getX(), governmentName.getY() + governmentName.getHeight() + 8);

        // Group width and height follow the banners; the height stops at the top of whichever
        // banner is actually in the group.
        setWidth(governmentName.getWidth());

        if(poll != null) {
            setHeight(leaderName.getY() + leaderName.getHeight());
        } else {
            setHeight(governmentName.getY() + governmentName.getHeight());
        }
    }

    /**
     * Seat count shown for a party: its politicians seated at assigned seats in the nation.
     */
    protected int getPartySeatCountLabel(PartySeatIndicator seatIndicator) {
        return seatIndicator.getParty().getSeatedPoliticiansAtAssignedSeats(gameModel.getNation()).size();
    }

    /**
     * Colours the leader banner with the leader's party colour and writes the flavour's leader
     * title followed by the leader's name.
     */
    protected void refreshTitle(BeelineNinePatch ninePatch) {
        final Politician politician = gameModel.getNation().getLeader();
        final Color color = Assets.convertColor(politician.getParty().getColor());
        final String name = politician.getName();
        final boolean dark = Assets.isColorDark(color);

        ninePatch.setColor(color);
        // White text on dark fills and dark text on light ones keeps the label readable.
        ninePatch.getLabel().setColor(dark ? Assets.WHITE : Assets.DARK);
        ninePatch.setText(gameModel.getNation().getCreateGameOptions().getGameFlavour().getLeaderRoleName() + " " + name);

    }

    protected void refreshSubTitle(BeelineNinePatch ninePatch) {
        // Fill colour comes from the first party in the nation's party list, while the text names
        // the ruling party, its government type and the flavour's elected house.
        final Color color = Assets.convertColor(gameModel.getNation().getParties().get(0).getColor());
        final boolean dark = Assets.isColorDark(color);

        ninePatch.setColor(color);
        ninePatch.getLabel().setColor(dark ? Assets.WHITE : Assets.DARK);
        ninePatch.setText(gameModel.getNation().getRulingParty().getName() + " " + gameModel.getNation().getRulingPartyGovernmentType() + " " + gameModel.getNation().getCreateGameOptions().getGameFlavour().getElectedHouseName());

    }

    /**
     * Zero without a poll, which drops the counter row to the bottom of the group.
     */
    private float getPollHeight() {
        return poll != null ? POLL_HEIGHT : 0;
    }

    private float getPollWidth() {
        return POLL_WIDTH;
    }
}
