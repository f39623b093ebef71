/*
 * Runs a console tic-tac-toe game against the computer on top of the static XandO logic. main
 * opens the shared Scanner, initialises the logic and asks for a field size when the stored width
 * is negative. It then loops over a menu that starts games, resizes the field or quits. Each game
 * alternates a human move as player 1 with an AI move as player 2 until getWinner is 0 or more.
 */
package com.dalbelia.xando.cli;

import com.dalbelia.xando.logic_core.XandO;

import java.util.Scanner;

public class CliLauncher {

	private static Scanner input;

	/**
	 * Loops until an integer within bounds is read; a bound of 0 or less turns that check off. A
	 * non-integer token is consumed with next() so that hasNextInt does not keep seeing it.
	 */
	private static int input_int(String message, int min, int max) {
		int ret = -1;
		boolean err = true;
		while (err) {
			System.out.print(message);
			if (input.hasNextInt()) {
				ret = input.nextInt();
				err = false;
				if (min > 0 && ret < min)
					err = true;
				if (max > 0 && ret > max)
					err = true;

			} else
				input.next();
		}
		return ret;
	}

	private static void set_up_field() {
		int w = input_int("Введите ширину поля (От 5 до 10 клеток): ", 5, 10);
		int h = input_int("Введите высоту поля (От 5 до 10 клеток): ", 5, 10);
		XandO.set_field_size(w, h);
	}

	private static void draw_field() {
		char col = 'A';
		System.out.print("   ");
		for (int i = 0; i < XandO.getField_width(); i++) {
			System.out.print(" " + (i + 1) + " |");
		}
		System.out.println();
		for (int i = 0; i < XandO.getField_height(); i++) {
			System.out.print((char) (col + i) + " |");
			for (int j = 0; j < XandO.getField_width(); j++) {
				// The field is indexed column first, so [j][i] is column j of row i; 0 prints
				// empty, 1 prints x and 2 prints o.
				switch (XandO.get_field()[j][i]) {
				case 0:
					System.out.print("   |");
					break;
				case 1:
					System.out.print(" x |");
					break;
				case 2:
					System.out.print(" o |");
					break;
				}
			}
			System.out.println();
		}
		System.out.println();
	}

	private static void game() {
		boolean do_game = true;
		XandO.clear_field();
		while (do_game) {
			draw_field();
			System.out.print("Ваш ход (например A1) >:");
			String s = input.next().toUpperCase();
			if (s.length() < 2)
				continue;
			// "C3" gives row 2 and column 2. If make_turn rejects the move, the player is prompted
			// again and the AI does not move.
			int row = s.charAt(0) - 'A';
			int col;
			try {
				col = Integer.valueOf(s.substring(1)) - 1;
			} catch (NumberFormatException e) {
				System.out.println("Не верный формат!");
				continue;
			}
			if (!XandO.make_turn(row, col, 1)) {
				System.out.println("Сюда нельзя ходить!");
				continue;
			}
			if (XandO.getWinner() >= 0) {
				do_game = false;
				break;
			}
			XandO.AI_turn(2);
			if (XandO.getWinner() >= 0) {
				do_game = false;
				break;
			}
		}
		draw_field();
		// A winner value of 0 also ends the loop, and it is reported as a draw.
		if (XandO.getWinner() > 0)
			System.out.println("Победил игрок " + XandO.getWinner() + "!");
		else
			System.out.println("Ничья!");
	}

	public static void main(String[] arg) {
		System.out.println("Крестики - Нолики, cli - версия.");

		/* Init logic */
		input = new Scanner(System.in);
		XandO.init();
		if (XandO.getField_width() < 0) {
			System.out
					.println("Похоже это первый запуск, пожалуйста настройте поле:");
			set_up_field();
		}

		/* Then menu */
		boolean menu = true;
		String in;
		while (menu) {
			System.out.println("Текущий размер поля: "
					+ XandO.getField_width() + "x" + XandO.getField_height());
			System.out.println("Выберете дальнейшее действие:");
			System.out.println("\t s - Начать игру");
			System.out.println("\t c - Настроить размер поля");
			System.out.println("\t q - Выход");
			System.out.print(">:");
			in = input.next();
			if ("q".equals(in)) {
				menu = false;
				continue;
			}
			if ("c".equals(in)) {
				set_up_field();
				continue;
			}
			if ("s".equals(in)) {
				game();
				continue;
			}
			System.out.println("Неизвестная команда!");
		}

		/* Free all obj's */
		XandO.close();
		input.close();
	}

}
