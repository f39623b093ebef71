/*
 * Main menu room: init loads the title and two buttons and lays them out around x=400. Each frame,
 * process and draw pass through to both buttons. A touch released over a button swaps the room
 * through Main.change_room, to Settings or to Game. The textures and buttons made in init are
 * freed in dispose, so init must run before any other method.
 */
package com.dalbelia.xando.Rooms;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dalbelia.xando.Button;
import com.dalbelia.xando.Main;
import com.dalbelia.xando.Room;

public class Menu extends Room {
    private Texture title;
    private Button start, settings;

    @Override
    public void init() {
        super.init();
        title = new Texture("title.png");
        start = new Button("menu_start.png");
        settings = new Button("menu_settings.png");

        title.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        // layout
        start.x = 400 - start.w/2;
        start.y = 300;
        start.alpha = 0.7f;

        settings.x = 400 - settings.w/2;
        settings.y = 220;
        settings.alpha = 0.7f;
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        // The title is centered on x=400 and placed so that its top edge is 60 pixels below y=600.
        batch.draw(title, 400 - title.getWidth()/2, 600 - title.getHeight() - 60);
        start.draw(batch);
        settings.draw(batch);
    }

    @Override
    public void process() {
        super.process();
        start.process(this);
        settings.process(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        title.dispose();
        start.dispose();
        settings.dispose();
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The two button checks are independent, and the method returns false either way.
        if(mouse_hit_button(settings)) {
            Main.change_room(new Settings());
        }

        if(mouse_hit_button(start)) {
            Main.change_room(new Game());
        }
        return false;
    }
}
