/*
 * Declares a final class whose only member is a public no-argument constructor.
 */
package app.placeholder;

public final class PlaceholderA {
    public PlaceholderA() {}
}
