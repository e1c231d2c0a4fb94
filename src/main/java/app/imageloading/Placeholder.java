/*
 * An empty final class with no fields or methods.
 */
package app.imageloading;

public final class Placeholder {}
