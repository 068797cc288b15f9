/*
 * A JUnit 4 test class that runs through PowerMockRunner and holds the single test method testT.
 */
package com.quavolia.politics.game.screens.game.seats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.powermock.modules.junit4.PowerMockRunner;

@RunWith(PowerMockRunner.class)
public class TestTest {

	@Test
	public void testT(){
	
	};
	
}
