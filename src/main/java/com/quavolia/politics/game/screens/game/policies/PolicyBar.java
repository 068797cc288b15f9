/*
 * Drives a policy slider gauge: the marker shows the policy's current value and the arrow shows a
 * pending or user-dragged proposed value. Drags and taps act only when the owning card is a
 * PolicyLargeCard. Drags are refused while a vote on the policy is already proposed, and each
 * accepted drag makes the large card refresh so its graphs, labels and vote follow the slider.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.BarWithMarker;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.util.exception.ValidationException;

/**
 * Elements of a Policy CardBar guage for percentage representation
 */
public class PolicyBar extends BarWithMarker {

    private Policy policy;
    private Card card;
    private boolean popularityColours;
    private boolean showLabels;

    /**
     * The bar is 64 units high and starts with its labels hidden; PolicyLargeCard turns them on
     * afterwards.
     */
    public PolicyBar(Assets assets, Card card, Policy policy, float x, float width) {
        super(assets, width, 64, x);

        this.card = card;
        this.policy = policy;

        setLabelsVisible(false);
    }

    @Override
    public void refresh() {

        PolicyVote policyVote = PoliticsGame.getGameModel().getNation().getLatestPolicyVote(policy);
        int valueOverride = policy.getCurrentValue();
        int arrowValue = policyVote != null && !policyVote.isProcessed() ? policyVote.getProposedValue() : policy.getCurrentValue();

        refreshValues(valueOverride, getUserSetSliderValue() == null ? arrowValue : getUserSetSliderValue());
    }

    @Override
    public void barTouchDragged(InputEvent event, float x, float y, int pointer, int value) throws ValidationException {

        if (card instanceof PolicyLargeCard) {
            PolicyLargeCard policyLargeCard = (PolicyLargeCard)card;

            if (PoliticsGame.getGameModel().getNation().isVoteProposed(policy)) {
                throw new ValidationException("Validation", "Cannot set policy if vote already proposed");
            }

            refreshValues(policy.getCurrentValue(), value);
            Gdx.app.log(getClass().getName(), "touchDragged()");

            if (!policyLargeCard.getPolicyHelp().isHidden()) {
                policyLargeCard.getPolicyHelp().hide();
            }

            policyLargeCard.refresh();
        }
    }

    @Override
    public void barTouchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (card instanceof PolicyLargeCard) {
            PolicyLargeCard policyLargeCard = (PolicyLargeCard)card;

            if (PoliticsGame.getGameModel().getNation().isVoteProposed(policy)) {
                policyLargeCard.showVoteAlreadyProposed();
            }
        }
    }

    @Override
    public void refreshValues(int valueOverride, int arrowValue) {
        super.refreshValues(valueOverride, arrowValue);

        if (card instanceof PolicyLargeCard) {
            PolicyLargeCard policyLargeCard = (PolicyLargeCard)card;
            policyLargeCard.getPolicyHelp();
        }
    }

    /**
     * Only stores the flag in the code here, as does setPopularityColours.
     */
    public void setLabelsVisible(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public void setPopularityColours() {
        this.popularityColours = true;
    }
}
