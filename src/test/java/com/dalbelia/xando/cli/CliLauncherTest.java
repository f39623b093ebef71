/*
 * Runs CliLauncher.main on typed input and checks its printed text, starting each test with no
 * saved xando.properties so that the launcher begins at the size prompt.
 */
package com.dalbelia.xando.cli;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CliLauncherTest {

	@BeforeEach
	void noSavedSize() {
		new File("xando.properties").delete();
	}

	static String run(String typed) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes(UTF_8)));
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			CliLauncher.main(new String[0]);
		} finally {
			// Restored even when main throws, so later tests print normally.
			System.setOut(out);
		}
		return printed.toString(UTF_8);
	}

	@Test
	void firstRunAsksTheSizeAgainUntilItIsInRange() {
		// Four width prompts: 4 and 11 are out of range, abc is not a number, and only 6 is
		// accepted, with a height of 7.
		String out = run("4\n11\nabc\n6\n7\nq\n");
		assertEquals(4, out.split("Введите ширину").length - 1);
		assertTrue(out.contains("Текущий размер поля: 6x7"));
	}

	@Test
	void menuAnswersItsCommandsAndQuitSavesTheSize() {
		// x is an unknown command and c sets 8x9; the second run shows that quitting saved that
		// size.
		String out = run("5\n5\nx\nc\n8\n9\nq\n");
		assertTrue(out.contains("Неизвестная команда!"));
		assertTrue(out.contains("Текущий размер поля: 8x9"));
		out = run("q\n");
		assertFalse(out.contains("первый запуск"));
		assertTrue(out.contains("Текущий размер поля: 8x9"));
	}

	@Test
	void gamePlaysToItsEndAndReturnsToTheMenu() {
		// A 5x5 game with B3 played, then bad entries that must give a format error followed by
		// three refusals, then every cell from A1 to E5, so the game ends whatever the computer
		// plays.
		StringBuilder moves = new StringBuilder("5\n5\ns\nB3\nA\nAb\nA0\nZ1\nB3\n");
		for (char row = 'A'; row <= 'E'; row++)
			for (int col = 1; col <= 5; col++)
				moves.append(row).append(col).append('\n');
		String out = run(moves.append("q\n").toString());
		assertTrue(out.contains("B |   |   | x |   |   |"));
		assertTrue(out.contains("Не верный формат!"));
		assertTrue(Pattern.compile("формат!([^>]*>:Сюда нельзя ходить!){3}").matcher(out).find());
		assertTrue(out.contains(" o |"));
		// After a win or a draw the menu appears again with the size.
		assertTrue(Pattern.compile("(Победил игрок [12]|Ничья)!\\s+Текущий размер").matcher(out).find());
	}
}
