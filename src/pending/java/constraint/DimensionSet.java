/*
 * Holds base, min and max values for a dimension; only the base is given at construction.
 */
package constraint;

public final class DimensionSet {

    public final ng.c_2 base;
    public final ng.c_2 min;
    public final ng.c_2 max;

    public DimensionSet(String baseValue) {
        this.base = new ng.c_2(1, baseValue, "base");
        // Min and max start with a null value.
        this.min = new ng.c_2(1, null, "min");
        this.max = new ng.c_2(1, null, "max");
    }
}
