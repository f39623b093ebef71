/*
 * Desktop entry point: opens an 800x600 window, the same size as the world Main projects, and runs
 * Main in it.
 */
package com.dalbelia.xando.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dalbelia.xando.Main;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Крестики - Нолики");
        config.setWindowedMode(800, 600);
        new Lwjgl3Application(new Main(), config);
    }
}
