/*
 * An image button placed at x, y in world units and sized by its texture; process sets its alpha
 * from the room's mouse test and draw applies it, so process must run before draw.
 */
package com.dalbelia.xando;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button {
    public float x, y, alpha;
    public int w, h;
    private final Texture texture;

    public Button(String name) {
        texture = new Texture(name);
        w = texture.getWidth();
        h = texture.getHeight();
    }

    public void draw(SpriteBatch batch) {
        Color c = batch.getColor();
        float a = c.a;
        // Scales the room's fade alpha rather than replacing it, so the button fades in with the
        // room; the next draw restores it.
        batch.setColor(c.r, c.g, c.b, a * alpha);
        batch.draw(texture, x, y);
        batch.setColor(c.r, c.g, c.b, a);
    }

    /** Opaque while the room's mouse is over the button, else 0.7. */
    public void process(Room room) {
        alpha = room.mouse_hit_button(this) ? 1 : 0.7f;
    }

    public void dispose() {
        texture.dispose();
    }
}
