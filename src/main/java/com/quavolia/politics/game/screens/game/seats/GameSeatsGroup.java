/*
 * Carousel of seat cards with search, a filter and sort options, plus two help popups about
 * assigning politicians and spending coins. setup builds one SeatCard per county, and in the
 * president view it puts the nation first. Each card's "Open" button hides both helps and swaps
 * the screen content to that seat's large card. The carousel asks getFilterCondition and
 * getSortScore about each card. Both read the current game model through PoliticsGame, so order
 * and filtering follow the latest forecasts.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.politicians.CarouselGroup;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.quavolia.politics.util.UICheats;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.util.PartyUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GameSeatsGroup extends CarouselGroup<SeatCard> {

    private GameScreen gameScreen;
    private PoliticsGame politicsGame;
    /**
     * When true, the nation itself is listed as a seat and the counties become unassignable.
     */
    private boolean presidentView;

    private Help assignHelp;
    private Help coinHelp;

    public GameSeatsGroup(final GameScreen gameScreen, PoliticsGame politicsGame, boolean presidentView) {
        super(gameScreen.getPoliticsGame().getAssets());

        this.gameScreen = gameScreen;
        this.politicsGame = politicsGame;
        this.presidentView = presidentView;

        setFilterAndSearch(true);

        setup();

        // These option strings must match the literals compared in getFilterCondition and
        // getSortScore; an unmatched sort name falls back to vote share.
        addFilterSelectBoxItems("All", "Party contested");
        addOrderSelectBoxItems("Name", "Vote share", "Conservative", "Liberal", "Socialist", "Capitalist", "Wealthy", "Poor");

        // Whether each help appears is decided by HelpUtils through shouldShow, not fixed here.
        assignHelp = new Help(gameScreen.getPoliticsGame().getAssets(), "Open a Seat to assign your Politician!", gameScreen, "Assign Candidate", "Find a good Seat for your Politician.  If your Politician is Conservative, then it's best to put them in a Conservative Seat.  They will stand a better chance of winning.") {
            @Override
            public boolean shouldShow() {
                return HelpUtils.showAssignPoliticianHelp();
            }
        };
        addActor(assignHelp);

        coinHelp = new Help(gameScreen.getPoliticsGame().getAssets(), "Open a Seat to Spend Coins on a campaign!", gameScreen, "Spend Coins", "You generate coins from donations.  When you spend Coins on a campaign you can increase your Vote there.  Very useful if the race is close.\n\nJust make sure you win though, as you won't your coins back after the Election!") {
            @Override
            public boolean shouldShow() {
                return HelpUtils.showCoinHelp();
            }
        };
        addActor(coinHelp);
    }

    @Override
    public void setup() {
        super.setup();
        
        Nation nation = PoliticsGame.getGameModel().getNation();
        List<SeatStateHolder> cards;
        
        // Both views build a fresh list from the model on each setup; the nation goes first only
        // in the president view.
        if (presidentView) {
            cards = Lists.newArrayList();
            cards.add(nation);
            cards.addAll(nation.getCounties());
        } else {
            cards = Lists.newArrayList();
            cards.addAll(nation.getCounties());
        }

        for (SeatStateHolder seatStateHolder : cards) {
            // The nation is always assignable; counties are assignable outside the president view
            // and unassignable inside it.
            final SeatType seatType = seatStateHolder.equals(nation) || !presidentView ? SeatType.ASSIGNABLE : SeatType.UNASSIGNABLE;
            // Final reference to the card list so the anonymous card below can read it.
            final List<SeatStateHolder> seatStateHolders = cards;
            addBaseCard(new SeatCard(gameScreen, seatStateHolder, seatType) {
                @Override
                public List<GameButton> getButtons(Assets assets) {
                    GameButton b = new GameButton(GameSeatsGroup.this.gameScreen.getPoliticsGame().getAssets(), "Open", 300, 150) {
                        @Override
                        public void onTouch() {
                            super.onTouch();
                            // Hides both helps, then swaps the content to this seat's large card
                            // with the seat type chosen in setup, passing this group as the second
                            // argument.
                            assignHelp.hide();
                            coinHelp.hide();
                            GameSeatsGroup.this.gameScreen.getScreenContent().setContent(new SeatLargeCard(GameSeatsGroup.this.gameScreen, GameSeatsGroup.this.politicsGame, getSeat(), seatType), GameSeatsGroup.this);
                        }
                    };

                    // With this UICheats flag on, merely building a card's buttons switches the
                    // content to the first listed seat's large card.
                    if (UICheats.SEAT_LARGE_SCREEN_SWITCH) {
                        GameSeatsGroup.this.gameScreen.getScreenContent().setContent(new SeatLargeCard(GameSeatsGroup.this.gameScreen, GameSeatsGroup.this.politicsGame, seatStateHolders.get(0), seatType));
                    }

                    return Arrays.asList(b);
                }

                @Override
                public void setupButtons() {
                    boolean useSecondSeat = UICheats.SEAT_LARGE_SCREEN_SWITCH;
                }
            });
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        assignHelp.refresh();
    }

    @Override
    protected int getSortScore(String sortByOptionName, SeatCard card) {
        // The nation gets the fixed score Integer.MIN_VALUE + 1 whichever option is chosen, so its
        // position does not move with the other seats.
        if (card.getSeat().equals(PoliticsGame.getGameModel().getNation())) {
            return Integer.MIN_VALUE + 1;
        }

        if (sortByOptionName.equals("Name")) {
            // Name sorts only by the code of the upper-cased first character: "bridge" scores 'B',
            // which is 66, and names sharing a first letter tie.
            return card.getSeat().getName().toUpperCase().charAt(0);
        } else if (sortByOptionName.equals("Vote share")) {
            return orderByVoteShare(card, 0);
        } else if (sortByOptionName.equals("Conservative")) {
            // Each attribute pair reads one value with opposite signs. Conservative negates
            // CONSERVATIVE, so seats with high values score lowest, while Liberal uses the value
            // as is. Capitalist and Socialist, and Wealthy and Poor, follow the same pattern.
            return -card.getSeat().getAttribute(AttributeEnum.CONSERVATIVE).getIntValue(PoliticsGame.getGameModel().getNation());
        } else if (sortByOptionName.equals("Liberal")) {
            return card.getSeat().getAttribute(AttributeEnum.CONSERVATIVE).getIntValue(PoliticsGame.getGameModel().getNation());
        } else if (sortByOptionName.equals("Capitalist")) {
            return -card.getSeat().getAttribute(AttributeEnum.CAPITALIST).getIntValue(PoliticsGame.getGameModel().getNation());
        } else if (sortByOptionName.equals("Socialist")) {
            return card.getSeat().getAttribute(AttributeEnum.CAPITALIST).getIntValue(PoliticsGame.getGameModel().getNation());
        } else if (sortByOptionName.equals("Wealthy")) {
            return -card.getSeat().getAttribute(AttributeEnum.WEALTHY).getIntValue(PoliticsGame.getGameModel().getNation());
        } else if (sortByOptionName.equals("Poor")) {
            return card.getSeat().getAttribute(AttributeEnum.WEALTHY).getIntValue(PoliticsGame.getGameModel().getNation());
        } else {
            return orderByVoteShare(card, 0);
        }
    }

    /**
     * Scores a seat by the negated forecast votes of the user party's politician there. A seat
     * forecasting 1200 votes scores -1200, lower than one forecasting 800 at -800. Without a user
     * party the passed score, 0 from every caller, is returned. A forecast with no entry for the
     * found point counts as 0.
     */
    private int orderByVoteShare(SeatCard card, int score) {
        Party userParty = PoliticsGame.getGameModel().getUserParty();
        if (userParty != null) {
            HashMap<ForecastPoint, Integer> forecast = card.getSeat().getSeatState(SeatType.ASSIGNABLE).getCurrentForecastVotes();
            Integer value = forecast.get(
                    PartyUtils.findForecastPointForPolitician(card.getSeat().getSeatState(SeatType.ASSIGNABLE).getPolitician(userParty), forecast)
            );
            score = -(value == null ? 0 : value);
        }
        return score;
    }

    @Override
    protected boolean getFilterCondition(String filter, SeatCard card) {
        // Any filter other than "Party contested", such as "All", passes every card. "Party
        // contested" keeps seats where the user party has a politician in the assignable seat
        // state.
        return !filter.equals("Party contested") || card.getSeat().getSeatState(SeatType.ASSIGNABLE).getPolitician(PoliticsGame.getGameModel().getUserParty()) != null;
    }
}
