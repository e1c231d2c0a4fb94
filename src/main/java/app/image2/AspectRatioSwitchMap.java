/*
 * Builds a lookup table from StreamAspectRatio ordinals to small case numbers: 16:9 gets 1, 4:3
 * gets 2, and any other constant keeps the array default of 0.
 */
package app.image2;

import com.ixdezo.android.domain.model.asset.StreamAspectRatio;

public abstract class AspectRatioSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$StreamAspectRatio;

    static {
        int[] switchMap = new int[StreamAspectRatio.values().length];
        // Each write has its own try, so a constant missing from the enum at run time only leaves
        // its slot at 0 and does not stop class initialization.
        try {
            switchMap[StreamAspectRatio.RATIO_16_9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[StreamAspectRatio.RATIO_4_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$StreamAspectRatio = switchMap;
    }
}
