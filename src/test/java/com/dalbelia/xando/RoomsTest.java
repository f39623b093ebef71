/*
 * Drives the rooms through Main.change_room with no display, on an 800x600 mocked window so world
 * and screen units match one to one. The tests share the static Main.room and XandO state, so each
 * one sets the field size it needs first.
 */
package com.dalbelia.xando;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.dalbelia.xando.Rooms.Game;
import com.dalbelia.xando.Rooms.Menu;
import com.dalbelia.xando.Rooms.Settings;
import com.dalbelia.xando.logic_core.XandO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rooms with no display: a mocked GL, and an 800x600 window whose mouse the test moves. */
class RoomsTest {

    @BeforeAll
    static void gdx() {
        new HeadlessApplication(new ApplicationAdapter() {});
        Gdx.gl = mock(GL20.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(800);
        when(Gdx.graphics.getHeight()).thenReturn(600);
        Gdx.input = mock(Input.class);
    }

    /** Clicks at world (x, y), y up, as the window reports it: y down from the top. */
    static void click(int x, int y) {
        when(Gdx.input.getX()).thenReturn(x);
        // The window's y counts down from the top; Room.process flips it back to world y.
        when(Gdx.input.getY()).thenReturn(600 - y);
        // touchUp reads the room's mouse, so process must run first to update it.
        Main.room.process();
        Main.room.touchUp(x, 600 - y, 0, 0);
    }

    @Test
    void settingsClampsTheSizeAndOnlySaveKeepsIt() {
        // A negative width is the first-run state; the test expects Settings to write the 5x5
        // default.
        XandO.set_field_size(-1, -1);
        Main.change_room(new Settings());
        assertEquals(5, XandO.getField_width());
        click(340, 320);
        for (int i = 0; i < 6; i++)
            click(460, 320);
        click(460, 180);
        click(720, 45);
        assertInstanceOf(Menu.class, Main.room);
        assertEquals(10, XandO.getField_width());
        assertEquals(6, XandO.getField_height());
        click(400, 250);
        click(340, 180);
        click(80, 45);
        assertInstanceOf(Menu.class, Main.room);
        assertEquals(6, XandO.getField_height());
    }

    @Test
    void menuOpensTheGameAndTheSettings() {
        XandO.set_field_size(5, 5);
        Main.change_room(new Menu());
        click(400, 330);
        assertInstanceOf(Game.class, Main.room);
        click(80, 45);
        click(400, 250);
        assertInstanceOf(Settings.class, Main.room);
    }

    @Test
    void gameMarksTheClickedCellAndTheComputerAnswersUntilTheEnd() {
        XandO.set_field_size(5, 5);
        Main.change_room(new Game());
        // On 5x5 the field starts at 275, 175, so col = floor(25 / 50) = 0 and row = 4 - floor(225
        // / 50) = 0, which is cell [0][0].
        click(300, 400);
        assertEquals(1, XandO.get_field()[0][0]);
        // A sum of 2 means exactly one neighbour of the x holds an o.
        assertEquals(2, XandO.get_field()[0][1] + XandO.get_field()[1][1] + XandO.get_field()[1][0]);
        for (int col = 0; col < 5; col++)
            XandO.make_turn(4, col, 1);
        int[] column = XandO.get_field()[0].clone();
        // Maps to the empty cell [0][3], but with a winner set touchUp makes no move.
        click(300, 250);
        assertArrayEquals(column, XandO.get_field()[0]);
    }
}
