/*
 * Empty abstract SettingsAction base that the state singletons extend.
 */
package app.state3;

import settings.SettingsAction;

public abstract class StateBase implements SettingsAction {}
