/*
 * Chooses between two scroll physics by one flag. The flag comes from a provider that is evaluated
 * lazily. DirectionalScrollStrategy and HorizontalScrollStrategy must both be ScrollPhysics types,
 * because selectPhysics returns them.
 */
package app.scroll.physics;

import kotlin.jvm.functions.Function0;
import app.state4.ScrollConfigBase;
import kotlin.Lazy;

import orientation.OrientationDirection;

public final class AdaptiveScrollPhysics extends ScrollConfigBase {
    public final HorizontalScrollStrategy slowPhysics;
    public final Lazy isFastScrollEnabled;
    public final DirectionalScrollStrategy fastPhysics;

    public AdaptiveScrollPhysics(kotlin.jvm.functions.Function0 isFastScrollEnabledProvider, DirectionalScrollStrategy directionalScrollStrategy, HorizontalScrollStrategy horizontalScrollStrategy) {
        super(16);
        fastPhysics = directionalScrollStrategy;
        slowPhysics = horizontalScrollStrategy;
        // Kotlin's lazy runs the provider at most once, on the first selectPhysics call. Later
        // changes to what it would return are never seen.
        isFastScrollEnabled = kotlin.LazyKt.lazy(isFastScrollEnabledProvider);
    }

    @Override
    public final ScrollPhysics selectPhysics(OrientationDirection orientationDirection) {
        // The direction argument is ignored. A provider result that is not a Boolean fails this
        // cast, and a null result fails unboxing.
        if ((Boolean) this.isFastScrollEnabled.getValue()) {
            return this.fastPhysics;
        }
        return this.slowPhysics;
    }
}
