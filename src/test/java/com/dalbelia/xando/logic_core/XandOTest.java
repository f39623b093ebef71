/*
 * Tests the logic core on a fresh 6x7 field in each test. The cases are wins in all four
 * directions, a draw on a full field, refused moves and the computer's choice of move.
 */
package com.dalbelia.xando.logic_core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XandOTest {

	@BeforeEach
	void newGame() {
		XandO.set_field_size(6, 7);
		XandO.clear_field();
	}

	/** Marks n cells from (row, col) on, one step (dr, dc) apart. */
	static void line(int player, int row, int col, int dr, int dc, int n) {
		for (int i = 0; i < n; i++)
			assertTrue(XandO.make_turn(row + i * dr, col + i * dc, player));
	}

	@Test
	void fiveInARowWinsInEachDirection() {
		// Each start is row, col, dr, dc; after four marks there is no winner yet, and the fifth
		// mark wins.
		int[][] starts = { { 0, 0, 0, 1 }, { 1, 5, 1, 0 }, { 0, 1, 1, 1 }, { 6, 0, -1, 1 } };
		for (int[] s : starts) {
			newGame();
			line(1, s[0], s[1], s[2], s[3], 4);
			assertEquals(-1, XandO.getWinner());
			line(1, s[0] + 4 * s[2], s[1] + 4 * s[3], 0, 0, 1);
			assertEquals(1, XandO.getWinner());
		}
	}

	@Test
	void aFullFieldWithoutFiveIsADraw() {
		for (int col = 0; col < 6; col++)
			for (int row = 0; row < 7; row++) {
				assertEquals(-1, XandO.getWinner());
				// Rows are taken in pairs so no five form; for example, col 0 gives rows 0 to 6
				// the marks 1, 1, 2, 2, 1, 1, 2.
				XandO.make_turn(row, col, 1 + (col + row / 2) % 2);
			}
		assertEquals(0, XandO.getWinner());
	}

	@Test
	void cellsOffTheFieldOrTakenAreRefused() {
		line(1, 2, 3, 0, 0, 1);
		// Cell {2, 3} is taken, and each of the others lies one past an edge of the 6-wide, 7-tall
		// field.
		for (int[] cell : new int[][] { { 2, 3 }, { -1, 0 }, { 0, -1 }, { 7, 0 }, { 0, 6 } })
			assertFalse(XandO.make_turn(cell[0], cell[1], 2));
		assertEquals(1, XandO.get_field()[3][2]);
	}

	@Test
	void computerTakesItsFiveBeforeStoppingThePlayers() {
		line(1, 0, 0, 0, 1, 4);
		XandO.AI_turn(2);
		// At [4][0] the x line is 5, so o scores 2 * 5 - 1 = 9 there.
		assertEquals(2, XandO.get_field()[4][0]);
		line(2, 2, 0, 0, 1, 4);
		line(1, 4, 0, 0, 1, 4);
		XandO.AI_turn(2);
		assertEquals(2, XandO.getWinner());
		// [4][2] scores 10 for o's own five, which beats 9 at [4][4], so [4][4] stays empty.
		assertArrayEquals(new int[] { 2, 0, 2, 0, 0, 0, 0 }, XandO.get_field()[4]);
	}
}
