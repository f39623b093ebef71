/*
 * Screen for choosing the board's width and height, each kept between 5 and 10. init reads the
 * current size from XandO into local fields. The arrow buttons change only those fields when a
 * touch is released. The save button writes both values back through XandO.set_field_size and then
 * returns to Menu, while back returns without writing anything.
 */
package com.dalbelia.xando.Rooms;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dalbelia.xando.Button;
import com.dalbelia.xando.Main;
import com.dalbelia.xando.Room;
import com.dalbelia.xando.logic_core.XandO;

public class Settings extends Room {
    private Texture settings, field_width, field_height;
    private BitmapFont font;
    private Button back, btn_save, width_plus, width_minus, height_plus, height_minus;
    /**
     * Working copy of the field size. Edits stay here until saved, so leaving through back drops
     * them.
     */
    private int width, height;


    @Override
    public void init() {
        super.init();
        settings = new Texture("settings.png");
        settings.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        field_width = new Texture("text/field_width.png");
        field_height = new Texture("text/field_height.png");

        font = new BitmapFont();
        font.setColor(0,0,0,1);
        // Linear filtering on the font's texture keeps the glyphs smooth once setScale doubles
        // their size.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        font.getData().setScale(2,2);

        back        = new Button("button_back.png");
        btn_save    = new Button("button_save.png");
        width_plus  = new Button("button_right.png");
        height_plus = new Button("button_right.png");
        width_minus = new Button("button_left.png");
        height_minus= new Button("button_left.png");

        // Layout
        back.x      = 20;
        back.y      = 20;
        // The right edge of the save button sits at x=780, matching the back button's 20 pixel
        // margin on the left.
        btn_save.x  = 780 - btn_save.w;
        btn_save.y  = 20;
        width_plus.y = 300;
        width_minus.y = 300;
        // The arrows sit 60 pixels to either side of the centered spot at x=400, which leaves room
        // for the number drawn between them.
        width_plus.x = 400 - width_plus.w/2 + 60;
        width_minus.x = 400 - width_plus.w/2 - 60;
        height_plus.y = 160;
        height_minus.y = 160;
        height_plus.x = 400 - width_plus.w/2 + 60;
        height_minus.x = 400 - width_plus.w/2 - 60;

        width = XandO.getField_width();
        height= XandO.getField_height();


        // A negative stored width counts as no size saved yet. Only the width is checked; both
        // dimensions then get 5 and are written at once, so the next visit finds a valid size.
        if(width < 0) {
            width = 5;
            height= 5;
            save();
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        // The font alpha follows the batch alpha, so the digits fade together with the textures
        // drawn through the batch.
        font.setColor(0f,0f,0f,batch.getColor().a);
        batch.draw(settings, 400 - settings.getWidth()/2, 600 - settings.getHeight() - 60);
        back.draw(batch);
        btn_save.draw(batch);
        // Each label is placed 10 pixels above the top of its row's left arrow.
        batch.draw(field_width, 400 - field_width.getWidth()/2, width_minus.y + width_minus.h + 10);
        width_plus.draw(batch);
        font.draw(batch, Integer.toString(width), 390f, width_minus.y + 40);
        width_minus.draw(batch);
        batch.draw(field_height, 400 - field_height.getWidth()/2, height_minus.y + height_minus.h + 10);
        height_plus.draw(batch);
        font.draw(batch, Integer.toString(height), 390f, height_minus.y + 40);
        height_minus.draw(batch);
    }

    @Override
    public void process() {
        super.process();
        back.process(this);
        width_minus.process(this);
        width_plus.process(this);
        height_plus.process(this);
        height_minus.process(this);
        btn_save.process(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        settings.dispose();
        back.dispose();
        width_plus.dispose();
        width_minus.dispose();
        height_minus.dispose();
        height_plus.dispose();
        btn_save.dispose();
        field_width.dispose();
        field_height.dispose();
        font.dispose();
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(mouse_hit_button(back)) {
            Main.change_room(new Menu());
        }

        if(mouse_hit_button(width_minus)) {
            width--;
            // Clamping happens after the step. At 5, a press gives 4 and is put back to 5; at 10,
            // the plus press below gives 11 and is put back to 10.
            if(width < 5) width = 5;
        }

        if(mouse_hit_button(width_plus)) {
            width++;
            if(width > 10) width = 10;
        }

        if(mouse_hit_button(height_minus)) {
            height--;
            if(height < 5) height = 5;
        }

        if(mouse_hit_button(height_plus)) {
            height++;
            if(height > 10) height = 10;
        }

        if(mouse_hit_button(btn_save)) {
            // This and the default in init are the only places the size is written.
            XandO.set_field_size(width, height);
            Main.change_room(new Menu());
        }

        return false;
    }

    private void save() {
        XandO.set_field_size(width, height);
    }
}
