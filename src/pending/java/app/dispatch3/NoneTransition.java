package app.dispatch3;

import androidx.compose.animation.core.AnimationSpec;
import app.dispatch4.EasingSpec;
import app.ui.shape.ShapeSpec;

/**
 * Animation with no motion: interpolation always yields 0 whatever the inputs.
 */
public final class NoneTransition implements AnimationSpec {
    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public final float interpolate(float f, float f2, float f3) {
        return 0.0f;
    }

    @Override
    public final ShapeSpec shape() {
        DEFAULT.getClass();
        return EasingSpec.LINEAR;
    }
}
