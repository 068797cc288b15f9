/*
 * Renders one email as a 1600 by 1024 card with its subject as title, the turn it was sent, the
 * wrapped body and a row of buttons centred along the bottom. Delete is created once and stays at
 * the end of the buttons list. refresh drops the other buttons, rebuilds them by email type,
 * inserting each at the front, and re-centres the row. For a decision email holding a politician
 * decision, refresh also rebuilds a candidate picker button and an icon of the picked politician.
 * Focusing the card marks the email read and refreshes the HUD.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.politicians.GamePoliticiansGroup;
import com.quavolia.politics.game.screens.game.politicians.PoliticianLargeCard;
import com.quavolia.politics.game.screens.game.seats.PoliticianIcon;
import com.quavolia.politics.game.screens.game.seats.SeatLargeCard;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.PoliticianDecision;
import com.dralania.gamemodel.PoliticianEventEmail;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.emails.DecisionEmail;
import com.dralania.gamemodel.emails.Email;
import com.dralania.gamemodel.emails.NoPoliticiansEmail;
import com.dralania.gamemodel.emails.RatingEmail;
import com.dralania.gamemodel.emails.SeatCoinsEmail;
import com.dralania.util.NameUtils;

import java.util.ArrayList;
import java.util.List;

public class EmailCard extends Card {

    private static final int BUTTON_WIDTH = 300;
    private static final int BUTTON_HEIGHT = 200;

    private Label emailDetails;
    private Label emailBody;
    private Email email;
    private GameButton deleteButton;
    private PoliticianIcon politicianIcon;
    private GameButton pickPolitician;
    private GameScreen gameScreen;
    private PoliticsGame politicsGame;
    /**
     * Holds the bottom row in display order from left to right; the last entry is always the
     * Delete button.
     */
    private List<GameButton> buttons;

    public EmailCard(GameScreen gameScreen, PoliticsGame politicsGame, Email email) {
        super(gameScreen.getPoliticsGame().getAssets(), email.getSubject(), 1600, 1024, gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.CURVED_SQUARE));
        this.politicsGame = politicsGame;

        buttons = new ArrayList<>();

        this.gameScreen = gameScreen;
        this.email = email;

        getHeader().setColor(Assets.convertColor(PoliticsGame.getGameModel().getUserParty().getColor()));

        emailDetails = new Label("Sent: " +
                NameUtils.getTurnName(PoliticsGame.getGameModel(),
                        email.getSentTurn()), gameScreen.getPoliticsGame().getAssets().getSkin());
        emailDetails.setPosition(50, getHeight() - 100f, Align.topLeft);
        emailDetails.setFontScale(0.75f);
        emailDetails.setColor(1f, 1f, 1f, 0.5f);
        addActor(emailDetails);

        emailBody = new Label(email.getBody(), gameScreen.getPoliticsGame().getAssets().getSkin());
        emailBody.setFontScale(0.75f);
        emailBody.setWrap(true);
        emailBody.setWidth(getWidth() - 100f);
        // Width is set before reading the preferred height so the wrapped text is measured at the
        // card's inner width of getWidth() minus 100.
        emailBody.setHeight(emailBody.getPrefHeight());
        // With topLeft alignment the y given is the label's top edge, 200 below the card top,
        // under the sent line at 100.
        emailBody.setPosition(50, getHeight() - 200f, Align.topLeft);
        addActor(emailBody);

        deleteButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Delete", BUTTON_WIDTH, BUTTON_HEIGHT) {
            @Override
            public void onTouch() {
                super.onTouch();
                // Deleting removes the email from the user party's list, then refreshes the whole
                // game screen rather than only this card.
                PoliticsGame.getGameModel().getUserParty().removeEmail(email);
                gameScreen.refresh();
            }
        };
        addActor(deleteButton);
        // Delete enters the list before refresh runs, so every type button that refresh inserts at
        // index 0 lands ahead of it.
        buttons.add(deleteButton);

        refresh();

    }

    @Override
    public void onFocus(){
        // Marks the email read on focus, then refreshes the HUD so the change shows there.
        this.email.setRead(true);
        gameScreen.refreshHud();
    }

    @Override
    public void refresh() {
        super.refresh();

        if(email instanceof DecisionEmail && ((DecisionEmail) email).getDecision() instanceof PoliticianDecision){

            DecisionEmail decisionEmail = (DecisionEmail) email;
            PoliticianDecision decision = (PoliticianDecision) decisionEmail.getDecision();

            // Each refresh builds a fresh picker and icon, so the old ones are removed first to
            // keep duplicates from stacking on the card.
            if(pickPolitician != null){
                removeActor(pickPolitician);
            }

            pickPolitician = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Pick a candidate", 600, 150) {
                @Override
                public void onTouch() {
                    super.onTouch();
                    // The picker lists only the user party's politicians that have a seat state
                    // holder for the nation, the same holder the icon below reads.
                    GamePoliticiansGroup politiciansGroup = new GamePoliticiansGroup(gameScreen, politicsGame, decisionEmail.getDecision(), SeatType.ASSIGNABLE){
                        @Override
                        public boolean addCardCondition(Politician politician){
                            return PoliticsGame.getGameModel().getUserParty().equals(politician.getParty()) && politician.getSeatStateHolder(PoliticsGame.getGameModel().getNation()) != null;
                        }
                    };
                    EmailCard.this.gameScreen.getScreenContent().setContent(politiciansGroup, EmailCard.this.gameScreen);
                }
            };

            pickPolitician.setPosition(20, 100);
            addActor(pickPolitician);

            if(politicianIcon != null){
                removeActor(politicianIcon);
            }

            // Until a candidate is picked the icon is empty; a picked politician must have a seat
            // state holder for the nation here, or a null holder throws.
            Politician picked = decision.getPolitician();
            politicianIcon = new PoliticianIcon(gameScreen.getPoliticsGame().getAssets(), picked, picked == null ? null : picked.getSeatStateHolder(PoliticsGame.getGameModel().getNation()).getSeatState(SeatType.ASSIGNABLE));
            // The icon sits 50 to the right of the picker, which is placed at x 20, 100 up.
            politicianIcon.setPosition(pickPolitician.getX() + pickPolitician.getWidth() + 50f, 20);
            addActor(politicianIcon);
        }

        // Type-specific buttons from an earlier refresh go first; Delete, always last, stays.
        while (buttons.size() > 1) {
            // Removes each type button from both the list and the card.
            removeActor(buttons.remove(0));
        }

        if(email instanceof NoPoliticiansEmail){
            GameButton assignButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Hire a Politician", 600, BUTTON_HEIGHT) {
                @Override
                public void onTouch() {
                    super.onTouch();

                    // Unlike the picker, this group gets no decision and no card filter.
                    GamePoliticiansGroup politiciansGroup = new GamePoliticiansGroup(gameScreen, politicsGame, SeatType.ASSIGNABLE);
                    EmailCard.this.gameScreen.getScreenContent().setContent(politiciansGroup, EmailCard.this.gameScreen);

                }
            };
            // Inserting at 0 keeps Delete last; when several type checks match, the one checked
            // later ends up further left.
            buttons.add(0, assignButton);
            addActor(assignButton);
        }

        if(email instanceof SeatCoinsEmail){

            final SeatStateHolder seat = ((SeatCoinsEmail) email).getSeat();

            GameButton openSeatButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Open Seat", 450, BUTTON_HEIGHT) {
                @Override
                public void onTouch() {
                    super.onTouch();


                    // Opens the large card of the seat taken from the email when refresh ran.
                    SeatLargeCard largeCard = new SeatLargeCard(gameScreen, politicsGame, seat, SeatType.ASSIGNABLE);
                    EmailCard.this.gameScreen.getScreenContent().setContent(largeCard, EmailCard.this.gameScreen);

                }
            };
            buttons.add(0, openSeatButton);
            addActor(openSeatButton);
        }

        if(email instanceof PoliticianEventEmail){

            final PoliticianEventEmail politicianEventEmail = (PoliticianEventEmail) email;

            GameButton openSeatButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Open Politician", 600, BUTTON_HEIGHT) {
                @Override
                public void onTouch() {
                    super.onTouch();
                    PoliticianLargeCard largeCard = new PoliticianLargeCard(gameScreen, politicsGame, politicianEventEmail.getPolitician());
                    EmailCard.this.gameScreen.getScreenContent().setContent(largeCard, EmailCard.this.gameScreen);
                }
            };
            buttons.add(0, openSeatButton);
            addActor(openSeatButton);

        }

        if(email instanceof RatingEmail){
            GameButton rateButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Rate this game", 600, BUTTON_HEIGHT) {
                @Override
                public void onTouch() {
                    super.onTouch();
                    // Opens the store listing through the platform's URI handler.
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.quavolia.politics");
                }
            };
            buttons.add(0, rateButton);
            addActor(rateButton);
        }

        refreshButtonPositions();
    }

    /**
     * Lays the buttons out in list order at y 40, 40 apart. totalWidth counts a 40 gap after every
     * button, including the last. With Open Seat (450) then Delete (300) it is 830, so on the
     * 1600-wide card Open Seat starts at x 385 and Delete at 875.
     */
    private void refreshButtonPositions() {
        int totalWidth = 0;
        for(GameButton button : buttons){
            totalWidth += button.getWidth() + 40f;
        }
        int xTotal = 0;
        for(GameButton button : buttons){
            button.setPosition(getWidth()/2 + xTotal - totalWidth/2, 40f);
            xTotal += button.getWidth() + 40f;
        }
    }

    public Email getEmail() {
        return email;
    }

    public EmailCard getThis(){
        return this;
    }
}
