/*
 * Single shared UNDEFINED instance whose toString returns "Dimension.Undefined"; it has no fields.
 */
package app.layout.dimension;

public final class UndefinedDimension extends no0.g_2 {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
