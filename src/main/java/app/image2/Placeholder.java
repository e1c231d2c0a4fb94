/*
 * Declares an empty final class with no members, state or behaviour.
 */
package app.image2;

public final class Placeholder {}
