/*
 * Builds the grid of policy cards and nation modifier cards that the player browses to pick a
 * policy for a new vote. setup() creates one PolicyCard per nation policy, then one
 * ConditionalModifierCard per nation modifier, and lays them out in a Carousel. Touching a policy
 * card swaps the main screen content to a PolicyLargeCard and the HUD to a button set for that
 * policy, and both large cards for that policy share a single PolicyVote draft. Every back action
 * from those large cards runs policyCanGoBack, which may refund coins the user put into a draft
 * that was never submitted.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButtonHud;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.Carousel;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.HudButtonsScreenContent;
import com.quavolia.politics.game.screens.game.PolicyLargeCardHudButtons;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Displays policies ready for user to create votes
 */
public class GamePoliciesGroup extends CarouselContent<Card> {

    private GameScreen gameScreen;
    /**
     * Policy cards come first in list order, then modifier cards, so carousel indices follow that
     * order.
     */
    private ArrayList<Card> cards;

    private Help policyHelp;

    /**
     * setup() runs before the Help overlay is built, so the cards exist before the help is added
     * as an actor.
     */
    public GamePoliciesGroup(final GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        setup();

        // The overlay's shouldShow defers to HelpUtils.showPolicyHelp(), so whether it appears is
        // decided globally rather than by this group.
        policyHelp = new Help(gameScreen.getPoliticsGame().getAssets(), "Pick a Policy to Vote on changing", gameScreen, "Create a Vote on a Policy", "Find a Policy you wish to change and tap to open it") {

            @Override
            public boolean shouldShow() {
                return HelpUtils.showPolicyHelp();
            }
        };

        addActor(policyHelp);
    }

    @Override
    public void refresh() {
        // The help refreshes after the base refresh so it re-checks shouldShow on each refresh.
        super.refresh();

        policyHelp.refresh();
    }

    /**
     * The list is rebuilt from scratch on each call, so calling setup again replaces the cards and
     * the carousel rather than appending to them.
     */
    public void setup() {

        cards = new ArrayList<>();
        for (final Policy policy : PoliticsGame.getGameModel().getNation().getPolicies()) {

            PolicyCard card = new PolicyCard(gameScreen.getPoliticsGame().getAssets(), policy) {

                @Override
                public void onCardTouch() {
                    super.onCardTouch();

                    // An unsubmitted latest vote is reused so the player resumes that draft; if
                    // there is none, or it is already processed, a fresh vote is built from the
                    // nation, policy, user party and current turn.
                    PolicyVote vote = PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy);
                    if (vote == null || vote.isProcessed()) {
                        vote = new PolicyVote(PoliticsGame.getGameModel().getNation(), policy, PoliticsGame.getGameModel().getUserParty(), PoliticsGame.getGameModel().getTurn());
                    }
                    // A final copy is needed because the anonymous onBack overrides below capture
                    // it.
                    final PolicyVote policyVote = vote;
                    // The summary card and the prediction card receive the same vote object, so
                    // slider and bribery changes made on one show up on the other.
                    PolicyLargeCard policyLargeCard = new PolicyLargeCard(gameScreen, getThis().getPolicy(), vote) {

                        @Override
                        public boolean onBack() {
                            return policyCanGoBack(policy, policyVote);
                        }
                    };
                    policyLargeCard.setPreviousScreen(GamePoliciesGroup.this);

                    BriberyLargeCard briberyLargeCard = new BriberyLargeCard(gameScreen, getThis().getPolicy(), vote) {

                        @Override
                        public boolean onBack() {
                            return policyCanGoBack(policy, policyVote);
                        }
                    };
                    briberyLargeCard.setPreviousScreen(GamePoliciesGroup.this);

                    // The HUD offers three buttons, in this order: back, the policy summary card
                    // and the vote prediction card.
                    PolicyLargeCardHudButtons policyLargeCardHudButtons = new PolicyLargeCardHudButtons(gameScreen.getPoliticsGame().getAssets(), gameScreen, gameScreen.getPoliticsGame()) {

                        @Override
                        protected Collection<? extends GameButtonHud> createButtons(Assets assets, GameScreen gameScreen, PoliticsGame politicsGame) {
                            List<GameButtonHud> buttons = Lists.newArrayList();
                            buttons.add(createBackbutton());
                            buttons.add(new GameButtonHud(assets, "Policy\nSummary", gameScreen, policyLargeCard));
                            buttons.add(new GameButtonHud(assets, "Vote\nPrediction", gameScreen, briberyLargeCard));
                            return buttons;
                        }
                    };
                    HudButtonsScreenContent hudButtonsScreenContent = gameScreen.getHudButtonsScreenContent();
                    // The HUD's previous screen is whatever HUD content is current, so going back
                    // restores the HUD that was showing before the card was opened.
                    policyLargeCardHudButtons.setPreviousScreen(hudButtonsScreenContent.getCurrentContent());
                    gameScreen.getScreenContent().setContent(policyLargeCard);
                    hudButtonsScreenContent.setContent(policyLargeCardHudButtons);
                }
            };
            // Turning off touch on the small card's slider means a tap opens the large card
            // instead of dragging the bar.
            card.disableTouchable();
            cards.add(card);
        }
        for (Modifier modifier : PoliticsGame.getGameModel().getNation().getModifiers()) {
            // Every nation modifier must be a ConditionalModifier; any other kind makes this cast
            // throw ClassCastException.
            final ConditionalModifier conditionalModifier = (ConditionalModifier) modifier;
            ConditionalModifierCard card = new ConditionalModifierCard(gameScreen.getPoliticsGame().getAssets(), conditionalModifier) {

                @Override
                public void onCardTouch() {
                    super.onCardTouch();

                    ConditionalModifierLargeCard conditionalModifierLargeCard = new ConditionalModifierLargeCard(gameScreen, getThis().getConditionalModifier());
                    conditionalModifierLargeCard.setPreviousScreen(GamePoliciesGroup.this);
                    gameScreen.getScreenContent().setContent(conditionalModifierLargeCard);
                }
            };
            card.disableTouchable();
            cards.add(card);
        }

        setupCarousel(new Carousel<Card>(gameScreen.getPoliticsGame().getAssets(), null, cards) {

            @Override
            public void setCardPosition(int idx, Group card) {
                float xSpace = card.getWidth() + 100;
                float ySpace = card.getHeight() + 50;
                card.setPosition(xSpace * (idx / 3) + idx / 12,
                        PoliticsGame.getHeight() - 360 - (((idx % 12) % 3) + 1) * ySpace);
            }
        });
    }

    /**
     * Always returns true, so back is never blocked. When no pending vote is stored for the
     * policy, the draft was not submitted, so a non-zero user coin entry on a draft the user
     * proposed with a changed value is refunded as its absolute value (−5 gives back 5) and
     * zeroed.
     */
    private boolean policyCanGoBack(Policy policy, PolicyVote policyVote) {
        PolicyVote vote = PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy);
        if (vote == null || vote.isProcessed()) {
            Integer userBribery = policyVote.getPartyCoins().get(PoliticsGame.getGameModel().getUserParty());
            if (userBribery == null) {
                userBribery = 0;
            }
            boolean userRemovedOwnBribery = policyVote.getProposedParty().equals(PoliticsGame.getGameModel().getUserParty()) && policyVote.getCurrentValue() != policyVote.getProposedValue() && userBribery != 0;
            if (userRemovedOwnBribery) {
                PoliticsGame.getGameModel().getUserParty().addCoins(Math.abs(userBribery));
                policyVote.getPartyCoins().put(PoliticsGame.getGameModel().getUserParty(), 0);
                gameScreen.refresh();
            }
        }
        return true;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    /**
     * With more than three cards, the distance from card 0 to card 3 is one column step; keycode
     * 22 scrolls by that amount in the positive direction and any other key by the negative
     * amount.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (getCarousel().getCards().size() > 3) {
            float x = getCarousel().getCards().get(3).getX() - getCarousel().getCards().get(0).getX();
            getCarousel().setXTargetFloat(keycode == 22 ? x : - x);
        }

        return super.keyDown(keycode);
    }
}
