/*
 * Runs the command-line game wrapper with standard output captured, then checks the printed log.
 * The log must reach turn 31, hold a third election, print votes and print the turn-0 header only
 * once.
 */
package com.dralania;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PoliticsGameWrapperTest {

    @Test
    public void playsThirtyOneTurnsWithElections() {
        // Standard output is restored in finally, so a run that throws does not leave later tests
        // writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            PoliticsGameWrapper.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String log = printed.toString();
        assertTrue(log.contains("==TURN 31=="));
        assertTrue(log.contains("======ELECTION 3======"));
        assertTrue(log.contains("Vote "));
        // Turn 0 runs once: its election is not run a second time during construction.
        assertTrue(log.indexOf("==TURN 0==") == log.lastIndexOf("==TURN 0=="));
    }
}
