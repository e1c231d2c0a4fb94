package app.layout.dimension;

import ak0.b_2;

/**
 * The continuation argument lets resolve suspend before returning a value.
 */
public interface DimensionResolver {

    public abstract Object resolve(Continuation continuation);
}
