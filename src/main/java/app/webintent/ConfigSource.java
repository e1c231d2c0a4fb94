/*
 * Empty final class with no fields or methods and no state.
 */
package app.webintent;

public final class ConfigSource {}
