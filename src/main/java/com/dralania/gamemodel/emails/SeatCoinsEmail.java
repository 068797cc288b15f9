/*
 * An email that also carries a SeatStateHolder reference, returned unchanged by getSeat, alongside
 * the usual subject, body and sent turn.
 */
package com.dralania.gamemodel.emails;

import com.dralania.gamemodel.SeatStateHolder;

public class SeatCoinsEmail extends Email {

	private SeatStateHolder seat;
	
	public SeatCoinsEmail(String subject, String body, int sentTurn, SeatStateHolder seat) {
		super(subject, body, sentTurn);
		this.seat = seat;
	}
	
	public SeatStateHolder getSeat() {
		return seat;
	}

}
