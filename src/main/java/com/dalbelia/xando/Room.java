package com.dalbelia.xando;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * The base of the rooms and their input processor: the mouse in world coordinates and a fade-in.
 */
public class Room extends InputAdapter {
    /** The mouse in world coordinates, as the last process() saw it. */
    public final Vector2 mouse = new Vector2();
    private float fade;

    public void init() {
    }

    /** Sets the batch colour, whose alpha rises from 0 to 1 in half a second after init(). */
    public void draw(SpriteBatch batch) {
        fade = Math.min(1, fade + Gdx.graphics.getDeltaTime() * 2);
        batch.setColor(1, 1, 1, fade);
    }

    public void process() {
        mouse.set(Gdx.input.getX() * 800f / Gdx.graphics.getWidth(),
                600 - Gdx.input.getY() * 600f / Gdx.graphics.getHeight());
    }

    public void dispose() {
    }

    public boolean mouse_hit_button(Button b) {
        return mouse.x >= b.x && mouse.x < b.x + b.w && mouse.y >= b.y && mouse.y < b.y + b.h;
    }
}
