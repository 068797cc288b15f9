/*
 * A candidate icon for the election count. A party-coloured bar beneath it starts 1 unit tall and
 * grows with each addVote. The change text shows the running count with a percent sign and no sign
 * prefix, and coin figures come from the politician's coins at the last election for this seat.
 */
package com.quavolia.politics;

import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.game.screens.game.seats.PoliticianIcon;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.TextureEnum;

public class PoliticianElectionIcon extends PoliticianIcon {
	private int count;
	private GameCoreActor voteTextBack;

	public PoliticianElectionIcon(Assets assets, Politician politician, Party party, SeatState seatState) {
		super(assets, politician, party, seatState, 225, 350);
		float height = 1;
		if (politician != null) {
			// The bar is created only when a politician is given, so addVote needs a non-null
			// politician.
			this.voteTextBack = new GameCoreActor(getWidth(), 0, assets.getSprite(TextureEnum.SQUARE));
			this.voteTextBack.setPosition(0, -310);
			this.voteTextBack.setColor(Assets.convertColor(party.getColor()));
			this.voteTextBack.setHeight(height);
			this.addActor(this.voteTextBack);
		}

	}


	@Override
	public int getPolictianIconCoins() {
		return this.getPolitician().getCoinsAtLastElection(this.getSeatState().getSeatStateHolder());
	}

	public void addVote() {
		float maxHeight = 175;
		int total = 100;
		this.count++;
		// Height scales the count against 100 up to 175: after 20 votes it is 20 / 100 × 175 = 35
		// and the text reads 20%.
		this.voteTextBack.setHeight((count / (float) total) * maxHeight);
		setChangeText(count + "%");
	}

	@Override
	public boolean shouldGetChangeSign() {
		return false;
	}

}
