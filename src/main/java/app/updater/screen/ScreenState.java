/*
 * Updater state that carries screen data supplied by each subclass.
 */
package app.updater.screen;

import app.updater.model.ScreenData;

public abstract class ScreenState implements UpdaterState {
    public abstract ScreenData getScreenData();
}
