/*
 * Walks GameState through all fifteen levels, checking each prize amount and the checkpoint flags.
 */
package com.veldenex.millionaire.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The prize ladder: amounts won, taken home on quitting, guaranteed on a wrong answer, and its checkpoints.
 */
public class GameStateTest {

	@Test
	public void amountsFollowTheLadder() {
		int[] prizes = {100, 200, 300, 500, 1000, 2000, 4000, 8000, 15000, 30000, 60000, 125000, 250000, 500000,
				1000000};
		// Guaranteed amounts rise after the checkpoints: level 5 guarantees prizes[4], 1000, and
		// level 10 guarantees prizes[9], 30000.
		int[] guaranteed = {0, 0, 0, 0, 0, 1000, 1000, 1000, 1000, 1000, 30000, 30000, 30000, 30000, 30000};
		GameState state = new GameState();
		for (int level = 0; level < 15; level++) {
			assertEquals(level, state.getLevel());
			assertEquals(prizes[level], state.getCurrentAmount());
			assertEquals(level == 0 ? 0 : prizes[level - 1], state.getPreviousAmount());
			assertEquals(guaranteed[level], state.getGuaranteedAmount());
			state.advance();
		}
		// The fifteenth advance, made at level 14, leaves the level at 14 instead of running past
		// the ladder.
		assertEquals(14, state.getLevel());
		state.reset();
		assertEquals(0, state.getLevel());
	}

	@Test
	public void checkpointsAreTheFifthTenthAndLastQuestions() {
		for (int level = 0; level < 15; level++) {
			// Each level gets a fresh state from the level constructor instead of advancing one.
			GameState state = new GameState(level);
			assertEquals(level == 4 || level == 9 || level == 14, state.isCheckpoint());
			assertEquals(level == 4, state.isFirstCheckpoint());
			assertEquals(level == 9, state.isSecondCheckpoint());
			assertEquals(level == 14, state.isFinalLevel());
		}
	}
}
