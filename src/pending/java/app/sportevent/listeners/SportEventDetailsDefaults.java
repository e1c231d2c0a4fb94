package app.sportevent.listeners;

import j9.t0_2;

/**
 * Has no members of its own; all behaviour comes from t_2.
 */
public final class SportEventDetailsDefaults extends t0_2 {}
