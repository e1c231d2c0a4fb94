package app.state3;

import app.settings.SettingsAction;

/**
 * Shared supertype for state singletons handled as settings actions.
 */
public abstract class StateBase implements SettingsAction {}
