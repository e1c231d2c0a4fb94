/*
 * Maps each VideoResolution ordinal to a switch case number. AUTO gets 1 and every other constant
 * stays 0.
 */
package app.player4;

import tv.oneplusone.player.core.model.VideoResolution;

public abstract class VideoResolutionSwitchMap {
    public static final int[] $SwitchMap$tv$oneplusone$player$core$model$VideoResolution;

    static {
        int[] is = new int[VideoResolution.values().length];
        // A NoSuchFieldError here leaves the slot at 0 and does not stop class initialization.
        try {
            is[VideoResolution.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$oneplusone$player$core$model$VideoResolution = is;
    }
}
