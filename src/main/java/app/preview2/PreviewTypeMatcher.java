/*
 * Shared stateless Kotlin function returning a boxed Boolean that is true only for PreviewBinder
 * instances.
 */
package app.preview2;

import kotlin.jvm.functions.Function1;

public final class PreviewTypeMatcher implements Function1 {
    public static final PreviewTypeMatcher INSTANCE;

    static {
        INSTANCE = new PreviewTypeMatcher();
    }

    @Override
    public final Object invoke(Object it) {
        return it instanceof PreviewBinder;
    }
}
