package com.dalbelia.xando.Rooms;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.dalbelia.xando.Button;
import com.dalbelia.xando.Main;
import com.dalbelia.xando.Room;
import com.dalbelia.xando.logic_core.XandO;

/**
 * Room for a game: the player is x (1), the computer o (2). Row 0 of the field is drawn at the top,
 * as the CLI prints row A first.
 */
public class Game extends Room {
    // A 10x10 field of 50-unit cells spans x = 150..650, clear of the back button.
    private static final int CELL = 50;
    private Texture cell, win, lose, draw;
    private BitmapFont font;
    private Button back;
    private float field_x, field_y;

    @Override
    public void init() {
        super.init();
        XandO.clear_field();
        cell = new Texture("cell.png");
        win = new Texture("text/win.png");
        lose = new Texture("text/lose.png");
        draw = new Texture("text/draw.png");
        font = new BitmapFont();
        font.getData().setScale(2,2);
        back = new Button("button_back.png");

        // Layout
        back.x = 20;
        back.y = 20;
        field_x = 400 - XandO.getField_width() * CELL / 2f;
        field_y = 300 - XandO.getField_height() * CELL / 2f;
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        font.setColor(0f,0f,0f,batch.getColor().a);
        back.draw(batch);
        int[][] field = XandO.get_field();
        for (int col = 0; col < XandO.getField_width(); col++) {
            for (int row = 0; row < XandO.getField_height(); row++) {
                float x = field_x + col * CELL, y = field_y + (XandO.getField_height() - 1 - row) * CELL;
                batch.draw(cell, x, y);
                if (field[col][row] > 0) font.draw(batch, field[col][row] == 1 ? "x" : "o", x + 15, y + 38);
            }
        }
        if (XandO.getWinner() >= 0) {
            Texture result = XandO.getWinner() == 1 ? win : XandO.getWinner() == 2 ? lose : draw;
            batch.draw(result, 400 - result.getWidth()/2, 300 - result.getHeight()/2);
        }
    }

    @Override
    public void process() {
        super.process();
        back.process(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        cell.dispose();
        win.dispose();
        lose.dispose();
        draw.dispose();
        font.dispose();
        back.dispose();
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(mouse_hit_button(back)) {
            Main.change_room(new Menu());
        }

        // Off the field or on a taken cell make_turn refuses, and the computer does not answer.
        int col = MathUtils.floor((mouse.x - field_x) / CELL);
        int row = XandO.getField_height() - 1 - MathUtils.floor((mouse.y - field_y) / CELL);
        if(XandO.getWinner() < 0 && XandO.make_turn(row, col, 1) && XandO.getWinner() < 0) {
            XandO.AI_turn(2);
        }
        return false;
    }
}
