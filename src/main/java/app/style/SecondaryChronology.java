package app.style;

/**
 * Final StyleConfigHolder subclass adding no members of its own.
 */
public final class SecondaryChronology extends StyleConfigHolder {
}
