/*
 * The key a holder uses to choose which of its SeatStates to return.
 */
package com.dralania.gamemodel;

public enum SeatType {
    ASSIGNABLE, UNASSIGNABLE;
}
