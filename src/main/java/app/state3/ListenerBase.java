/*
 * Empty abstract SettingsAction base that adds no members of its own.
 */
package app.state3;

import settings.SettingsAction;

public abstract class ListenerBase implements SettingsAction {}
