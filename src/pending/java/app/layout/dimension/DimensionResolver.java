package app.layout.dimension;

import kotlin.coroutines.Continuation;

/**
 * The continuation argument lets resolve suspend before returning a value.
 */
public interface DimensionResolver {

    public abstract Object resolve(Continuation continuation);
}
