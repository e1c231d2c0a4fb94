/*
 * Compose bring-into-view spec that never scrolls. For any offset, child size and container size
 * the distance is 0, so a focused child stays where it is. The animation spec falls back to the
 * interface default.
 */
package app.dispatch3;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class NoneTransition implements BringIntoViewSpec {
    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public final float calculateScrollDistance(float f, float f2, float f3) {
        return 0.0f;
    }

    @Override
    public final AnimationSpec<Float> getScrollAnimationSpec() {
        return BringIntoViewSpec.super.getScrollAnimationSpec();
    }
}
