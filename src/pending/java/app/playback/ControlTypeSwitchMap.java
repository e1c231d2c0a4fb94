/*
 * Builds two lookup tables: one for BottomControlType holding 1 at index 1 and 2 at index 2, and
 * one for StreamAspectRatio mapping NOT_DEFINED's ordinal to 1, with every other slot left at 0.
 */
package app.playback;

import com.selletix.presentation.tv.playback.ui.vod.control.BottomControlType;
import com.ixdezo.android.domain.model.asset.StreamAspectRatio;

// Lookup tables for switch statements over enum values.
public abstract class ControlTypeSwitchMap {

    public static final int[] $SwitchMap$com$oneplusone$presentation$tv$playback$ui$vod$control$BottomControlType;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$StreamAspectRatio;

    static {
        int[] iArr = new int[BottomControlType.values().length];
        try {
            BottomControlType type = BottomControlType.GLUE;
            // This index is fixed rather than taken from an ordinal, so BottomControlType needs at
            // least three constants; a shorter enum throws ArrayIndexOutOfBoundsException, which
            // the catch does not cover.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BottomControlType type = BottomControlType.GLUE;
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$oneplusone$presentation$tv$playback$ui$vod$control$BottomControlType = iArr;
        int[] iArr2 = new int[StreamAspectRatio.values().length];
        try {
            iArr2[StreamAspectRatio.NOT_DEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$StreamAspectRatio = iArr2;
    }
}
