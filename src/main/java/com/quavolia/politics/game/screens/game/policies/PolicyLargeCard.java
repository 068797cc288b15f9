/*
 * Shows the full detail screen for one policy: a draggable PolicyBar, score and band labels, a
 * Create Vote button, attribute graphs, cards for the conditional modifiers tied to the policy,
 * and two help overlays. The PolicyVote passed in is a draft shared with the bribery card. Each
 * refresh copies a changed slider value into that vote and calls vote(), then updates graphs,
 * modifier cards and labels from that value. Create Vote adds the same vote object to the nation
 * once its checks pass.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs2;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.util.ValidationUtils;

import java.util.ArrayList;

/**
 * UI elements for Large Card representing a Policy
 */
public class PolicyLargeCard extends BasePolicyLargeCard {

    private Policy policy;
    private Assets assets;

    private Label scoreLabel;
    private Label scoreMaxLabel;
    private Label bandLabel;
    private Label influencesLabel;
    private PolicyBar bar;
    private GameButton createVote;
    private AttributeAllGraphs2 attributeAllGraphs;
    private GameScreen gameScreen;
    private PolicyVote policyVote;
    private ArrayList<ConditionalModifierCard> conditionalModifierCards;
    private final Help policyHelp;
    private Help policyCreateHelp;

    /**
     * refresh() is called before both help overlays are built, which is why refresh() null-checks
     * policyCreateHelp and does not touch policyHelp.
     */
    public PolicyLargeCard(final GameScreen gameScreen, final Policy policy, final PolicyVote policyVote) {
        super(gameScreen, policy, policyVote);
        this.gameScreen = gameScreen;
        this.policy = policy;
        assets = gameScreen.getPoliticsGame().getAssets();
        this.policyVote = policyVote;

        bar = new PolicyBar(gameScreen.getPoliticsGame().getAssets(), this, policy, 0, 1000);
        bar.setPosition(40, 680);
        bar.setLabelsVisible(true);
        addActor(bar);

        scoreLabel = new Label("20", assets.getSkin());
        scoreLabel.setPosition(bar.getX(), bar.getY() + bar.getHeight() + 10);
        addActor(scoreLabel);

        scoreMaxLabel = new Label("20", assets.getSkin());
        scoreMaxLabel.setPosition(scoreLabel.getX() + 75, scoreLabel.getY() - 10);
        scoreMaxLabel.setColor(1, 1, 1, 0.5f);
        scoreMaxLabel.setFontScale(0.75f);
        addActor(scoreMaxLabel);

        bandLabel = new Label("20", assets.getSkin());
        bandLabel.setPosition(scoreMaxLabel.getX() + 100, scoreLabel.getY());
        addActor(bandLabel);

        influencesLabel = new Label("T", assets.getSkin());
        influencesLabel.setPosition(bar.getX(), bar.getY() + bar.getHeight() - 190);
        addActor(influencesLabel);

        createVote = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Create Vote", 450, (int) (bar.getHeight() + scoreLabel.getHeight() - 20)) {

            @Override
            public void onTouch() {
                super.onTouch();

                GameModel gameModel = PoliticsGame.getGameModel();
                bar.getProposedValueOverride();

                if (gameModel.getNation().isVoteProposed(policy)) {
                    showVoteAlreadyProposed();
                } else if (ValidationUtils.isTurnBeforeElection(gameModel.getNation())) {

                    MyDialog myDialog = new MyDialog("Cannot create vote", PolicyLargeCard.this.assets.getWindowStyle(gameScreen.getPoliticsGame().getAssets())) {
                        @Override
                        public void result(Object object) {
                            super.result(object);
                            System.out.println("result " + object);
                        }
                    };
                    myDialog.addLabelText(PolicyLargeCard.this.assets, "You cannot create votes on Election day.");
                    myDialog.button("Ok", true);
                    myDialog.show(gameScreen);
                } else if (isBarChanged()) {
                    Party userParty = PoliticsGame.getGameModel().getUserParty();
                    if (ValidationUtils.canPartyPowerCreateVote(userParty)) {
                        // The power cost is taken after the vote is added, and the button is then
                        // disabled so the same draft cannot be submitted twice from this card.
                        gameModel.getNation().addPolicyVote(policyVote);
                        userParty.removePowerPolicyVoteCost();
                        gameScreen.refreshHud();
                        setDisabled(true);
                        PoliticsGame.getGameModel().setPolicyCreatedOnce(true);
                        policyCreateHelp.hide();
                    } else {
                        MyDialog dialog = new MyDialog("Cannot create vote", PolicyLargeCard.this.assets.getWindowStyle(gameScreen.getPoliticsGame().getAssets())) {
                            @Override
                            public void result(Object object) {
                                System.out.println("result " + object);
                            }
                        };
                        dialog.addLabelText(PolicyLargeCard.this.assets, "You have " + userParty.getPower() + " Power, you need 8 Power to create a vote.  " +
                                "You receive power each turn based on the number of Seats you hold.  Try again next turn!");
                        dialog.button("Ok", true);
                        dialog.show(gameScreen);
                    }
                } else {
                    MyDialog myDialog = new MyDialog("Cannot create vote", PolicyLargeCard.this.assets.getWindowStyle(gameScreen.getPoliticsGame().getAssets())) {
                        @Override
                        public void result(Object object) {
                            System.out.println("result " + object);
                        }
                    };
                    myDialog.addLabelText(PolicyLargeCard.this.assets, "You haven't changed the policy, drag the blue slider to propose a new policy for " + policy.getType().getName());
                    myDialog.button("Ok", true);
                    myDialog.show(gameScreen);
                }
            }
        };
        createVote.setPosition(bar.getX() + bar.getWidth() + 100, bar.getY());
        addActor(createVote);

        attributeAllGraphs = new AttributeAllGraphs2(gameScreen, PoliticsGame.getGameModel().getNation(), AttributeAllGraphs.LARGE, true);
        attributeAllGraphs.buildTotalDiffCache(policy);
        attributeAllGraphs.setPosition((getWidth() / 2) + 410, 580);
        addActor(attributeAllGraphs);

        // Modifier cards are laid out three per row, moving down a row after each three. For
        // example, card 4 sits in column 1 and row 1, at x = 50 + (width + 30) and y = 250 −
        // (height + 10).
        conditionalModifierCards = new ArrayList<>();
        for (ConditionalModifier modifier: PoliticsGame.getGameModel().getNation().getConditionalModifiers(policy)) {
            ConditionalModifierCard card = new ConditionalModifierCard(gameScreen.getPoliticsGame().getAssets(), modifier) {
                @Override
                public void onCardTouch() {
                    super.onCardTouch();


                    final ConditionalModifierLargeCard conditionalModifierLargeCard = new ConditionalModifierLargeCard(gameScreen, getThis().getConditionalModifier());
                    gameScreen.getScreenContent().setContent(conditionalModifierLargeCard, gameScreen);
                }
            };
            card.disableTouchable();
            card.setSmall();
            int num = conditionalModifierCards.size();
            card.setPosition(50 + (num % 3) * (card.getWidth() + 30), 250 - (num / 3) * (card.getHeight() + 10));
            conditionalModifierCards.add(card);
            addActor(card);
        }
        if (conditionalModifierCards.size() > 0) {
            influencesLabel.setText("Event Influences");
        } else {
            influencesLabel.setText("No Event Influences");
        }

        refresh();

        String voterName = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameFlavour().getElectedRoleName();

        policyHelp = new Help(gameScreen.getPoliticsGame().getAssets(), Help.UP, bar, "Drag the Slider to set a new Policy", gameScreen,
                "Create a Vote", "All " + voterName + "s will Vote on the policy you are creating.  Including your own, and will not always Vote for it if it disagrees with their own attributes.\n\n"
                + "As you drag the Slider, you can see underneath which events this Policy may trigger if your Vote is passed."){

            @Override
            public boolean shouldShow() {
                return HelpUtils.showPolicyHelp();
            }
        };
        addActor(policyHelp);

        // This help waits until the slider help is hidden, so the two overlays appear one after
        // the other.
        policyCreateHelp = new Help(gameScreen.getPoliticsGame().getAssets(), Help.UP, createVote, "Spend 8 Power to create Vote", gameScreen,
                "Create a Vote", "Confirming the Vote will cost you 8 Power points.") {

            @Override
            public boolean shouldShow() {
                return policyHelp.isHidden() && HelpUtils.showPolicyHelp();
            }
        };
        addActor(policyCreateHelp);
    }

    @Override
    public void refresh() {
        bar.refresh();

        if (policyCreateHelp != null) {
            policyCreateHelp.refresh();
        }

        // The graphs always get the slider's proposed value; the vote is updated only when that
        // value is present and differs from the current value.
        Integer proposedValueOverride = bar.getProposedValueOverride();

        attributeAllGraphs.refresh(policy, proposedValueOverride);
        if (policyVote != null && proposedValueOverride != null) {
            if (proposedValueOverride != policy.getCurrentValue()) {
                policyVote.setProposedValue(proposedValueOverride);
                policyVote.vote();
            }
        }
        // The title reads the vote, so it is refreshed after the vote takes the slider's value.
        super.refresh();

        for (ConditionalModifierCard card: conditionalModifierCards) {
            // With an unchanged slider the modifier cards get a null policy and value 0; otherwise
            // they get the policy and the proposed value.
            card.refresh(!isBarChanged() ? null : policy, !isBarChanged() ? 0 : proposedValueOverride);
        }

        createVote.setDisabled(!isBarChanged());

        // Bands, using the proposed value when the slider has changed and the current value
        // otherwise: 16 and up Very High, 13–15 High, 8–12 Medium, 4–7 Low, below 4 Very Low. For
        // example, 10 reads "Medium".
        int value = isBarChanged() ? proposedValueOverride : policy.getCurrentValue();
        scoreLabel.setText(value + "");
        scoreMaxLabel.setText("/20");
        String band = value >= 16 ? "Very High" :
                value >= 13 ? "High" :
                value >= 8 ? "Medium" :
                value >= 4 ? "Low" : "Very Low";
        bandLabel.setText(" - " + band + " " + policy.getType().getName() );
    }

    public boolean isBarChanged() {
        return bar.getProposedValueOverride() != null && bar.getProposedValueOverride() != policy.getCurrentValue();
    }

    /**
     * Callers here show this only after isVoteProposed(policy) is true, and the message names the
     * party that proposed the latest vote.
     */
    public void showVoteAlreadyProposed() {
        MyDialog dialog = new MyDialog("Cannot Change Policy", assets.getWindowStyle(gameScreen.getPoliticsGame().getAssets())) {

            @Override
            public void result(Object object) {
                super.result(object);
                System.out.println("result " + object);
            }
        };
        dialog.addLabelText(assets, PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy).getProposedParty().getName() + " have already proposed a vote for this Policy, try again next turn");
        dialog.button("Ok", true);
        dialog.show(gameScreen);
    }

    public Help getPolicyHelp() {
        return policyHelp;
    }
}
