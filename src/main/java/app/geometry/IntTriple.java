/*
 * Mutable holder of three ints whose public, non-final fields any holder can change after
 * construction.
 */
package app.geometry;

/**
 * Triple of ints
 */
public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
