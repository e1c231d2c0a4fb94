/*
 * Static helpers for the animation types: per-dimension vectors filled with positive or negative
 * infinity, shared TwoWayConverter instances, and builders for AnimationState, RepeatableSpec,
 * FastSpec and ShapeSpec whose int masks swap some arguments for defaults. Two Compose helpers
 * keep a transition across recompositions in the composer's remembered slots. AnimationState and
 * AnimatableRunner call copyVector to take private copies of velocities.
 */
package app.animation.core;

import androidx.compose.animation.core.RepeatMode;

import app.browser.CompositeAction;

import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.RecomposeUtil;

import app.content.flow.MappingFunction;

import m0.DispatchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AnimationSpecs {
    /**
     * The MAX and MIN vectors are shared static instances with public fields, so callers treat
     * them as constants; each holds one infinity per component.
     */
    public static final AnimationVector1D MAX_VECTOR_1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D MAX_VECTOR_2D = new AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector3D MAX_VECTOR_3D = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D MAX_VECTOR_4D = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D MIN_VECTOR_1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D MIN_VECTOR_2D = new AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D MIN_VECTOR_3D = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D MIN_VECTOR_4D = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final float[] SIN_TABLE = new float[91];
    /**
     * Each converter is built from two functions; AnimationState reads them back as
     * convertToVector and convertFromVector.
     */
    public static final TwoWayConverter FLOAT_CONVERTER = new TwoWayConverter(new MappingFunction(15), new ConverterFunction(2));
    public static final TwoWayConverter VECTOR2_CONVERTER = new TwoWayConverter(new MappingFunction(16), new MappingFunction(17));
    public static final TwoWayConverter VECTOR3_CONVERTER = new TwoWayConverter(new MappingFunction(18), new MappingFunction(19));
    public static final TwoWayConverter VECTOR4_CONVERTER = new TwoWayConverter(new MappingFunction(20), new MappingFunction(21));
    public static final TwoWayConverter OFFSET_CONVERTER = new TwoWayConverter(new MappingFunction(22), new MappingFunction(23));
    public static final TwoWayConverter SIZE_CONVERTER = new TwoWayConverter(new MappingFunction(24), new MappingFunction(25));
    public static final TwoWayConverter RECT_CONVERTER = new TwoWayConverter(new MappingFunction(26), new MappingFunction(27));
    public static final TwoWayConverter INT_CONVERTER = new TwoWayConverter(new MappingFunction(28), new MappingFunction(29));
    public static final TwoWayConverter PAIR_CONVERTER = new TwoWayConverter(new ConverterFunction(0), new ConverterFunction(1));

    /**
     * The state's value is always 0f; f only sets the initial velocity, and bit 2 of i zeroes it.
     * Example: animationStateOf(0, 3f) gives value 0 and velocity 3, while animationStateOf(2, 3f)
     * gives velocity 0. Both start with Long.MIN_VALUE times and not running.
     */
    public static AnimationState animationStateOf(int i, float f) {
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        Float valueOf = Float.valueOf(0.0f);
        AnimationVector1D animationVector1D = new AnimationVector1D(f);
        TwoWayConverter converter = FLOAT_CONVERTER;
        return new AnimationState(converter, valueOf, animationVector1D, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Reads remembered slots in a fixed order (transition object, update action, observer) because
     * the composer returns slots in call order; changing that order would mix them up across
     * recompositions.
     */
    public static final InfiniteTransition rememberInfiniteTransition(androidx.compose.animation.core.c_2 transition, float initialValue, float targetValue, RepeatableSpec spec, Composer composer, int i, int i2) {
        Float initial = initialValue;
        Float target = targetValue;
        Object rememberedValue = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        // Built on the first composition only. Later changes to initialValue and targetValue reach
        // it only through the update action, which is rebuilt when spec changes.
        if (rememberedValue == empty) {
            rememberedValue = new InfiniteTransition(transition, initial, target, spec);
            composer.updateRememberedValue(rememberedValue);
        }
        InfiniteTransition infiniteTransition = (InfiniteTransition) rememberedValue;
        boolean specChanged = composer.changed(spec);
        Object rememberedValue1 = composer.rememberedValue();
        if (specChanged || rememberedValue1 == empty) {
            CompositeAction updateAction = new CompositeAction(initial, infiniteTransition, target, spec, 3);
            composer.updateRememberedValue(updateAction);
            rememberedValue1 = updateAction;
        }
        // Recorded on every composition, so the update action runs after each composition applies,
        // not only when it was rebuilt.
        composer.recordSideEffect((Function0) rememberedValue1);
        boolean transitionChanged = composer.changed(transition);
        Object rememberedValue2 = composer.rememberedValue();
        if (transitionChanged || rememberedValue2 == empty) {
            rememberedValue2 = new DispatchLambda(18, transition, infiniteTransition);
            composer.updateRememberedValue(rememberedValue2);
        }
        RecomposeUtil.observe(infiniteTransition, (Function1) rememberedValue2, composer);
        return infiniteTransition;
    }

    /**
     * Allocates through newVector, so the copy has the source's type and size, then copies it
     * component by component; the source is left untouched.
     */
    public static final AnimationVector copyVector(AnimationVector animationVector) {
        AnimationVector vector = animationVector.newVector();
        int size = vector.getSize();
        for (int i = 0; i < size; i++) {
            vector.set(i, animationVector.get(i));
        }
        return vector;
    }

    /**
     * Casts the velocity to AnimationVector1D, so this fits only one-dimensional states. It keeps
     * the converter, times and running flag, makes a fresh velocity vector and replaces the value
     * with f.
     */
    public static AnimationState copyStateWithValue(AnimationState animationState, float f) {
        return new AnimationState(animationState.typeConverter, Float.valueOf(f), new AnimationVector1D(((AnimationVector1D) animationState.velocity).value), animationState.lastFrameTimeNanos, animationState.finishedTimeNanos, animationState.isRunning);
    }

    /**
     * The repeat mode is always Restart and the third argument is always 0, whatever i is.
     */
    public static RepeatableSpec repeatableSpec(AnimationSpec animationSpec, int i) {
        RepeatMode repeatMode = RepeatMode.Restart;
        return new RepeatableSpec(animationSpec, repeatMode, 0);
    }

    /**
     * Creates one transition per call site on the first composition, then calls a(0, composer) on
     * it every composition.
     */
    public static final androidx.compose.animation.core.c_2 rememberTransition(int i, Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == ComposerConstants.EMPTY) {
            rememberedValue = new androidx.compose.animation.core.c_2();
            composer.updateRememberedValue(rememberedValue);
        }
        androidx.compose.animation.core.c_2 transition = (androidx.compose.animation.core.c_2) rememberedValue;
        transition.a(0, composer);
        return transition;
    }

    /**
     * Bit 4 of i2 swaps easing for LinearEasing, and the middle argument is always 0. Example:
     * fastSpec(300, 4, e) yields FastSpec(300, 0, LinearEasing).
     */
    public static FastSpec fastSpec(int i, int i2, Easing easing) {
        if ((i2 & 4) != 0) {
            easing = LinearEasing.INSTANCE;
        }
        return new FastSpec(i, 0, easing);
    }

    /**
     * Bit 2 of i picks 1500f over 400f, bit 4 drops obj to null, and the first argument is always
     * 1.0f. Example: i = 6 gives ShapeSpec(1.0f, 1500f, null), and i = 0 gives ShapeSpec(1.0f,
     * 400f, obj).
     */
    public static ShapeSpec tweenSpec(int i, Object obj) {
        float f = (i & 2) != 0 ? 1500.0f : 400.0f;
        Object visibilityThreshold = (i & 4) != 0 ? null : obj;
        return new ShapeSpec(1.0f, f, visibilityThreshold);
    }
}
