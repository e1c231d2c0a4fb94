/*
 * Abstract DimensionResolver base with an empty constructor; resolve is left to subclasses.
 */
package app.layout.dimension;

public abstract class Dimension
    implements DimensionResolver {

   public Dimension(){}
}
