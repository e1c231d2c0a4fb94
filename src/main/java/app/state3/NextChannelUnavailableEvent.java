package app.state3;

import settings.SettingsAction;

/**
 * Posted to the player's event stream when switching to the next channel failed; it carries no
 * data.
 */
public final class NextChannelUnavailableEvent implements SettingsAction {
    public static final NextChannelUnavailableEvent INSTANCE = new NextChannelUnavailableEvent();

    private NextChannelUnavailableEvent() {
    }
}
