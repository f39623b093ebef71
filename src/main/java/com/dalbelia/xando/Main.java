/*
 * The application shell: create loads the saved field size and opens the first room, and each
 * frame clears to white, lets the current room process input and then draws it in an 800x600
 * world. change_room keeps one static room, disposing the old one, initialising the new one and
 * making it the input processor.
 */
package com.dalbelia.xando;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;
import com.dalbelia.xando.Rooms.Menu;
import com.dalbelia.xando.Rooms.Settings;
import com.dalbelia.xando.logic_core.XandO;

public class Main extends ApplicationAdapter {
    static Room room;
    private SpriteBatch batch;

    @Override
    public void create() {
        batch = new SpriteBatch();
        // The world is 800x600 with y up, stretched over the window.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, 800, 600);
        XandO.init();
        // A negative width means a first run: Settings writes the 5x5 default.
        change_room(XandO.getField_width() < 0 ? new Settings() : new Menu());
    }

    @Override
    public void render() {
        ScreenUtils.clear(1, 1, 1, 1);
        room.process();
        batch.begin();
        room.draw(batch);
        batch.end();
    }

    @Override
    public void dispose() {
        room.dispose();
        batch.dispose();
        XandO.close();
    }

    public static void change_room(Room next) {
        // The room is null until the first room is set.
        if (room != null)
            room.dispose();
        room = next;
        room.init();
        Gdx.input.setInputProcessor(room);
    }
}
