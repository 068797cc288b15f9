/*
 * Wraps a Poll in a large card showing one seat holder's opinion polls for a single seat type. The
 * card opens over the current screen content, which it records as the previous screen. Each
 * refresh hands the poll the latest forecast votes and the voter count, then redraws it.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.LargeCard;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;

public class PollLargeCard extends LargeCard {

    private SeatStateHolder seatStateHolder;
    private SeatType seatType;

    private Poll poll;

    public PollLargeCard(AbstractScreen screen, SeatStateHolder seatStateHolder, SeatType seatType) {
        super(screen.getPoliticsGame().getAssets(), screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));

        this.seatStateHolder = seatStateHolder;
        this.seatType = seatType;
        // Captured at construction, so the card returns to whatever content was showing when it
        // opened.
        setPreviousScreen(screen.getScreenContent().getCurrentContent());
        setTitle("Opinion polls for: " + seatStateHolder.getName());

        poll = new Poll(screen.getPoliticsGame().getAssets(), screen.getScreenContent(), screen.getCamera());
        poll.setPosition(40, 40);
        addActor(poll);
    }

    @Override
    public void refresh() {
        // Must precede poll.refresh, which reads the data stored here.
        poll.refreshData(seatStateHolder.getSeatState(seatType).getForecastVotes(), seatStateHolder.getVoters().size());
        poll.refresh();
    }
}
