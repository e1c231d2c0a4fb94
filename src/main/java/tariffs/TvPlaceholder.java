/*
 * Declares an empty abstract type with no fields or methods.
 */
package tariffs;

public abstract class TvPlaceholder {}
