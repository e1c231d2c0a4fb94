/*
 * Final StyleConfigHolder subclass adding no members of its own.
 */
package app.style;

public final class PrimaryChronology extends StyleConfigHolder {
}
