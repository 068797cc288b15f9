/*
 * Builds one party's card for the donations screen. It reads the party's vote share from the last
 * two assignable-seat forecasts and animates the shown share from the older value to the newer
 * one, next to an arrow and the size of the change. Beneath that it stacks rows of coin and power
 * icons, each row a DonationGroup whose icons pop in one by one. Each row waits for the icons of
 * the rows above it, so coins appear first, then seat power. Last come four bonus power icons,
 * only when the nation has a president whose party is this one.
 */
package com.quavolia.politics.game.screens.game.donations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.ChangeArrow;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.util.Assets;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;
import org.beelinelibgdx.actors.BeelineLabel;

public class PartyDonationsCard extends Card {

    /**
     * Both stay 0 when the party has no point in the matching forecast.
     */
    private float currentVoteShare = 0;
    private float oldVoteShare = 0;
    private GameScreen gameScreen;

    private Party party;

    /**
     * Alpha given to the small caption labels so they read fainter than the values.
     */
    public static final float TITLE_ALPHA = 0.7f;

    public PartyDonationsCard(final GameScreen gameScreen, Party party, int extraCoins, int extraPower) {

        super(gameScreen.getPoliticsGame().getAssets(), party.getName(), 600, 850,
                gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.CURVED_SQUARE));

        GameFlavour gameFlavour = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameFlavour();

        this.gameScreen = gameScreen;
        this.party = party;

        Color partyColor = Assets.convertColor(party.getColor());

        getHeader().setColor(partyColor);

        Assets.getPartySprite(gameScreen.getPoliticsGame().getAssets(), party);



        // Only the last two entries are used, and at least one entry is needed or the index below
        // is -1.
        ArrayList<LinkedHashMap<ForecastPoint, Integer>> votes = party.getNation()
                .getForecastVotes(SeatType.ASSIGNABLE);

        LinkedHashMap<ForecastPoint, Integer> current = votes.get(votes.size()-1);
        // With a single forecast the older one is the same map, so the change shown is 0.
        LinkedHashMap<ForecastPoint, Integer> old = votes.get(votes.size() - (votes.size()>1 ? 2 : 1));

        for (ForecastPoint point : current.keySet()) {
            if (point.getParty().equals(party)) {
                // The multiply and divide by 19 are integer arithmetic and truncate before the
                // float cast: 57 gives 570 / 19 = 30, shown as 3.0; 40 gives 400 / 19 = 21, shown
                // as 2.1.
                currentVoteShare = (float)(current.get(point)*10/19)/10;
            }
        }

        for (ForecastPoint point : old.keySet()) {
            if (point.getParty().equals(party)) {
                oldVoteShare = (float)(old.get(point)*10/19)/10;
            }
        }

        final float clampedShare = currentVoteShare, clampedOld = oldVoteShare, diff = clampedShare - clampedOld;

        BeelineGroup partyVoteGroup = new BeelineGroup();

        // The start text already equals the current share rounded to one decimal, and the action
        // below then rewrites it on every frame.
        final BeelineLabel voteSharePrcLabel = new BeelineLabel(Math.round((clampedOld + 1f * diff) * 10f) / 10f + "%", getAssets().getSkin());
        voteSharePrcLabel.setColor(Assets.GOLD_COLOUR);
        voteSharePrcLabel.setPosition(0,10);
        partyVoteGroup.addActor(voteSharePrcLabel);

        // counts the shown share up from the old value to the current one
        voteSharePrcLabel.addAction(new TemporalAction(4, Interpolation.circleOut) {
            @Override
            protected void update(float percent) {
                float val = clampedOld + diff * percent;
                voteSharePrcLabel.setText(Math.round(val*10f)/10f + "%");
            }
        });

        BeelineLabel voteShareLbl = new BeelineLabel(gameFlavour.getElectedHouseName() + " vote share", getAssets().getSkin());
        voteShareLbl.setColor(Assets.GOLD_COLOUR);
        voteShareLbl.getColor().a = TITLE_ALPHA;
        voteShareLbl.setFontScale(0.8f);
        voteShareLbl.setPositionAndResize(voteSharePrcLabel.getX(), voteSharePrcLabel.getY() + 90, Align.bottomLeft);
        partyVoteGroup.addActor(voteShareLbl);

        ChangeArrow arrow = new ChangeArrow(gameScreen.getPoliticsGame().getAssets());
        // Gets false when the shares are equal as well as when the share fell.
        arrow.directionUp(clampedShare>clampedOld);
        arrow.setPosition(voteSharePrcLabel.getX() + voteSharePrcLabel.getWidth() + 16,
                voteSharePrcLabel.getY() + 20);

        addActor(arrow);
        partyVoteGroup.addActor(arrow);

        // Shows the size of the change rounded to two decimals with no sign; the colour tells the
        // direction, so a change of -0.35 shows as 0.35% in red.
        BeelineLabel changeLbl = new BeelineLabel((float)(Math.round(Math.abs(diff)*100)/100f) + "%", getAssets().getSkin());
        changeLbl.setColor(diff>=0 ? Assets.GOLD_COLOUR : Color.RED);
        changeLbl.setFontScale(0.8f);
        changeLbl.setPositionAndResize(arrow.getX() + arrow.getWidth() + 16, voteSharePrcLabel.getY() + 8, Align.bottomLeft);
        partyVoteGroup.addActor(changeLbl);

        List<Actor> coinActors = Lists.newArrayList();

        for (int i=0; i<extraCoins; i++) {
            coinActors.add(new BeelineActor(getAssets().createSprite(TextureEnum.COIN),  80, 80));
        }

        // The coin row's height is the vote-share block's height plus 48, so the block, used as
        // the row's header, fits above the coins. Spacing 32 with 80-wide icons makes coins
        // overlap, and a preActorCount of 0 makes them start at once.
        DonationGroup coinGroup = new DonationGroup(getAssets(), partyVoteGroup, coinActors,
                voteShareLbl.getY() + voteShareLbl.getHeight() + 48,32, 0);

        addActor(coinGroup);

        int seats = party.getAssignedSeats(PoliticsGame.getGameModel().getNation());

        String houseName = gameFlavour.getElectedHouseName().toLowerCase();

        // Singular only for exactly one seat, so 0 reads "0 ... seats".
        BeelineLabel seatsLbl = new BeelineLabel(seats + " " + houseName + (seats==1 ? " seat" : " seats"), getAssets().getSkin());
        seatsLbl.setColor(Color.RED);
        seatsLbl.getColor().a = TITLE_ALPHA;
        seatsLbl.setFontScale(0.8f);
        seatsLbl.setPosition(60,0);

        List<Actor> powerActors = Lists.newArrayList();

        for (int i=0; i<extraPower; i++) {
            powerActors.add(new BeelineActor(getAssets().createSprite(TextureEnum.POWER),  80, 80));
        }

        // Passing the coin count as preActorCount makes the first power icon wait until every coin
        // has started; with 3 coins it waits 3 * 0.25 = 0.75 s. Spacing 80 matches the icon width,
        // so power icons sit edge to edge.
        DonationGroup powerGroup = new DonationGroup(getAssets(), seatsLbl, powerActors,
                180, 80, coinActors.size());

        addActor(powerGroup);

        GameModel gameModel = PoliticsGame.getGameModel();

        // Rows stack downward from just under the header: the coin row 16 below it, and each later
        // row 32 below the one before.
        coinGroup.setPosition(32, getHeight()-getHeader().getHeight()-coinGroup.getHeight()-16);
        powerGroup.setPosition(32, coinGroup.getY() - powerGroup.getHeight()-32);

        // The bonus row is built only when the flavour has a president and the leader's party is
        // this card's party.
        if (gameModel.getNation().getCreateGameOptions().getGameFlavour().hasPresident() &&
                gameModel.getNation().getLeader().getParty().equals(party)) {

            BeelineLabel presidentLbl = new BeelineLabel("President bonus", getAssets().getSkin());
            presidentLbl.setColor(Color.RED);
            presidentLbl.getColor().a = TITLE_ALPHA;
            presidentLbl.setFontScale(0.8f);
            presidentLbl.setPosition(60, 0);

            List<Actor> presidentActors = Lists.newArrayList();

            for (int i = 0; i < 4; i++) {
                presidentActors.add(new BeelineActor(getAssets().createSprite(TextureEnum.POWER), 80, 80));
            }

            // Its delay counts both earlier rows, so the four bonus icons pop in after all coin
            // and power icons have started.
            DonationGroup presidentGroup = new DonationGroup(getAssets(), presidentLbl, presidentActors,
                    180, 80, coinActors.size() + powerActors.size());

            addActor(presidentGroup);
            presidentGroup.setPosition(32, powerGroup.getY() - presidentGroup.getHeight() - 32);
        }

        refresh();
        refreshButtons();

    }

    public Party getParty() {
        return party;
    }

    /**
     * Lays out one row: a header actor at y = 70 and a line of icons along y = 0, each icon given
     * a staggered pop-in animation.
     */
    private class DonationGroup extends BeelineGroup {

        /**
         * Seconds of delay added per icon, both for icons before it in this row and for those in
         * earlier rows.
         */
        private static final double DELAY_MULTIPLIER = 0.25;

        private DonationGroup(Assets assets, Actor headerActor, List<Actor> actors, float targetHeight,
                              int offsetSpacing, int preActorCount) {

            // The group's height comes from the caller, not from its children, so the card uses
            // this value when stacking rows.
            setHeight(targetHeight);

            headerActor.setPosition(0,70);
            addActor(headerActor);

            int i=0;
            for (Actor actor : actors) {
                actor.setPosition(offsetSpacing*i, 0);
                // Centring the origin makes the scale animation grow each icon from its middle
                // instead of its corner.
                actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);

                AlphaAction outAction = Actions.fadeOut(0);
                ScaleToAction shrink = Actions.scaleTo(0.25f, 0.25f);

                // icons pop in one after another, after those of the earlier groups
                actor.addAction(Actions.sequence(outAction,shrink,
                        Actions.delay((float) (i*DELAY_MULTIPLIER+preActorCount*DELAY_MULTIPLIER)),
                        Actions.parallel(Actions.scaleTo(1f, 1f, 2f, Interpolation.bounceOut),
                                Actions.fadeIn(1f))));
                addActor(actor);

                i++;
            }
        }
    }
}
