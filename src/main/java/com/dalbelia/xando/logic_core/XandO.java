package com.dalbelia.xando.logic_core;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

/**
 * The logic core of both front ends: the field size, kept in xando.properties in the working
 * directory, and the game on a field indexed [column][row] (0 empty, 1 x, 2 o), five in a row wins.
 */
public class XandO {

	private static final String FILE = "xando.properties";
	private static final int[][] DIRECTIONS = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };

	private static int field_width = -1, field_height = -1;
	private static int[][] field;
	private static int winner = -1, turns;

	public static void init() {
		Properties p = new Properties();
		try (Reader r = new FileReader(FILE)) {
			p.load(r);
		} catch (IOException e) {
			// Nothing saved yet.
		}
		field_width = Integer.parseInt(p.getProperty("width", "-1"));
		field_height = Integer.parseInt(p.getProperty("height", "-1"));
	}

	public static void close() {
		Properties p = new Properties();
		p.setProperty("width", Integer.toString(field_width));
		p.setProperty("height", Integer.toString(field_height));
		try (Writer w = new FileWriter(FILE)) {
			p.store(w, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static int getField_width() {
		return field_width;
	}

	public static int getField_height() {
		return field_height;
	}

	public static void set_field_size(int w, int h) {
		field_width = w;
		field_height = h;
	}

	public static void clear_field() {
		field = new int[field_width][field_height];
		winner = -1;
		turns = 0;
	}

	public static int[][] get_field() {
		return field;
	}

	public static int getWinner() {
		return winner;
	}

	public static boolean make_turn(int row, int col, int player) {
		if (col < 0 || row < 0 || col >= field_width || row >= field_height || field[col][row] != 0)
			return false;
		field[col][row] = player;
		turns++;
		if (line(col, row, player) >= 5)
			winner = player;
		else if (turns == field_width * field_height)
			winner = 0;
		return true;
	}

	/**
	 * Takes the free cell with the longest line through it, its own or the opponent's, counted up
	 * to five: its own five first, then the opponent's five, and its own line on a tie.
	 */
	public static void AI_turn(int player) {
		int best = -1, best_row = -1, best_col = -1;
		for (int col = 0; col < field_width; col++)
			for (int row = 0; row < field_height; row++) {
				if (field[col][row] != 0)
					continue;
				int score = Math.max(2 * Math.min(line(col, row, player), 5),
						2 * Math.min(line(col, row, 3 - player), 5) - 1);
				if (score > best) {
					best = score;
					best_row = row;
					best_col = col;
				}
			}
		make_turn(best_row, best_col, player);
	}

	/** The longest line of the player's marks through the cell, the cell itself counted. */
	private static int line(int col, int row, int player) {
		int longest = 0;
		for (int[] d : DIRECTIONS) {
			int n = 1;
			for (int s = -1; s <= 1; s += 2)
				for (int c = col + s * d[0], r = row + s * d[1]; c >= 0 && r >= 0 && c < field_width
						&& r < field_height && field[c][r] == player; c += s * d[0], r += s * d[1])
					n++;
			longest = Math.max(longest, n);
		}
		return longest;
	}
}
