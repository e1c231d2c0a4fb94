/*
 * Supplies one shared GridLayoutInfo, created at class load from zero and false values, an empty
 * list, vertical orientation, an empty measure result and a coroutine scope over the empty
 * context.
 */
package lazy.grid;

import androidx.compose.foundation.gestures.Orientation;

import kotlinx.coroutines.CoroutineScopeKt;

import density.DensityDefaults;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScrollStateDefaults {
    public static final GridLayoutInfo defaultState;

    static {
        defaultState = new GridLayoutInfo(null, 0, false, 0.0f, new measure.EmptyMeasureResult(1), 0.0f, false, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), DensityDefaults.create(), 0, new lambdas.SwitchLambda(6), new lambdas.SwitchLambda(7), EmptyList.INSTANCE, 0, 0, 0, Orientation.Vertical, 0, 0);
    }
}
