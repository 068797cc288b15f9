/*
 * Shows a politician as a card: a header with name and party and, while the card is visible, a
 * sub-heading with face and role text above a stack of attribute bars. The constructor calls
 * refresh, which at that point only sets the header, because the sub-heading is built later in
 * onVisible. onVisible then calls refresh again to fill the sub-heading. onNotVisible removes both
 * child groups, so they exist only between a visible and a not-visible call.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.SubHeading;
import com.quavolia.politics.game.screens.game.seats.PersonFace;
import com.quavolia.politics.util.Assets;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;

public abstract class AbstractPoliticianCard extends Card {

  Assets assets;
  private GameModel gameModel;
  /**
   * Attribute bars and sub-heading are non-null only between onVisible and onNotVisible.
   */
  private CardAttributeHolder holder;
  private Politician pol;
  private SubHeading subHeading;

  public AbstractPoliticianCard(final Assets assets, final GameModel gameModel, final Politician pol, final int width,
      final int height) {
    // The title is passed empty because refresh writes the header text itself.
    super(assets, "", width, height, assets.getSprite(TextureEnum.SQUARE));
    this.assets = assets;
    this.gameModel = gameModel;
    this.pol = pol;

    refresh();
  }

  @Override
  public void refresh() {
    super.refresh();

    Color color = Color.BLACK;

    // With a party the header reads e.g. "Name (ABC)" in the party colour; without one, just the
    // name in dark grey.
    if (pol.getParty() != null) {
      color = Assets.convertColor(pol.getParty().getColor());

      getHeader().setColor(color);
      getHeader().setText((pol.getName() + " (" + pol.getParty().getShortName()) + ")");
    } else {
      getHeader().setColor(Assets.DARK_GREY_COLOUR);
      getHeader().setText(pol.getName());
    }

    // Null until onVisible has run, so the call from the constructor skips this whole block.
    if (subHeading != null) {
      if (pol.getParty() != null) {
        subHeading.setBackgroundColor(color);
      } else {
        subHeading.setBackgroundColor(Assets.DARK_GREY_COLOUR);
      }
      int turn = gameModel.getTurn();
      // Kept for politicians without a party; the age is computed from the current turn.
      String roleDetails = "Unemployed\nAge " + pol.getAge(turn);
      if (pol.getParty() != null) {
        boolean isLeader = pol.equals(pol.getParty().getLeader());
        Nation nation = gameModel.getNation();
        boolean isNationLeader = pol.equals(nation.getLeader());
        GameFlavour gameFlavour = nation.getCreateGameOptions().getGameFlavour();
        // A party leader's card background takes the party colour at 40% opacity; other members
        // get the base card colour, which also replaces a tint left by an earlier refresh.
        if (isLeader) {
          getSprite().setColor(Assets.convertColor(pol.getParty().getColor()));
          getSprite().getColor().a = 0.4f;
        } else {
          getSprite().setColor(Assets.BASE_CARD_COLOR);

        }
        // Checked in priority order: nation leader, then party leader, then seated at county, then
        // candidate anywhere; a party member matching none gets an empty role line.
        String roleName =
            isNationLeader ? gameFlavour.getLeaderRoleName() : isLeader ? gameFlavour.getLeaderCandidateRoleShortName()
                : pol.isSeatedAtCounty(nation) ? gameFlavour.getElectedRoleName()
                    : pol.isCandidateAnywhere(nation) ? gameFlavour.getCandidateRoleName() : "";
        // Three lines: role, age with a retiring marker, and the seat state holder's name or an
        // empty line.
        roleDetails =
            roleName + "\nAge " + pol.getAge(turn) + (pol.isRetiring(turn) ? " - RETIRING" : "") + "\n" + (
                pol.getSeatStateHolder(nation) != null ? pol.getSeatStateHolder(nation).getName() : "");
      }
      subHeading.setText(roleDetails);
    }
  }

  public Politician getPolitician() {
    return pol;
  }

  @Override
  public void onNotVisible() {
    super.onNotVisible();
    if (holder != null) {
      removeActor(holder);
      holder = null;
    }
    if (subHeading != null) {
      removeActor(subHeading);
      subHeading = null;
    }
  }

  @Override
  public void onVisible() {
    super.onVisible();
    // Drops any previous holder, so a second onVisible without onNotVisible does not leave two
    // stacks.
    if (holder != null) {
      removeActor(holder);
    }
    ArrayList<CardAttribute2> cardAttributes = new ArrayList<>();
    // Bars are 700 wide; these constructors read each attribute's value for the current nation.
    cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.CONSERVATIVE), 700));
    cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.CAPITALIST), 700));
    cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.WEALTHY), 700));
    // Reputation uses the same text for both names, so its label is centred and coloured red or
    // green, and its bar switches to green above 10 and red below.
    CardAttribute2 reputationCardAttr = new CardAttribute2(assets, "Reputation", "Reputation", 700, pol.getReputation());
    reputationCardAttr.getBar().setPositiveColour(Assets.ATT_GREEN_COLOUR);
    reputationCardAttr.getBar().setNegativeColour(Assets.ATT_RED_COLOUR);
    cardAttributes.add(reputationCardAttr);
    // The fixed 460 height over four bars spaces the rows 115 apart, as the holder's default
    // would.
    holder = new CardAttributeHolder(460, cardAttributes);
    holder.setPosition(50, getHolderY());
    this.addActor(holder);
    holder.refresh();

    if (subHeading != null) {
      removeActor(subHeading);
    }
    subHeading = new SubHeading(assets, new PersonFace(assets, pol, 200, 200), assets.getSprite(TextureEnum.SQUARE),
        getWidth(), 200);
    // Placed directly under the header, 200 tall.
    subHeading.setPosition(0, getHeader().getY() - subHeading.getHeight());
    addActor(subHeading);
    // Run again now that the sub-heading exists, to set its colour and role text.
    refresh();
  }

  /**
   * Subclasses may override this to move the attribute stack; the default is 130.
   */
  public float getHolderY() {
    return 130;
  }

}
