/*
 * Empty final class with no fields or methods, holding no state.
 */
package rows;

public final class BlankRow {
}
