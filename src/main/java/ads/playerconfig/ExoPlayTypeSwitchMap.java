/*
 * Builds an int table once, at class load, indexed by ExoPlayType ordinal for switch dispatch;
 * slot 4 holds 1 and every other slot stays 0.
 */
package ads.playerconfig;

import tv.oneplusone.player.core.model.ExoPlayType;

public abstract class ExoPlayTypeSwitchMap {

    public static final int[] $SwitchMap$tv$oneplusone$player$core$model$ExoPlayType;

    static {
        // Sized to the enum's constant count at run time, so each ordinal maps to its own slot.
        int[] map = new int[ExoPlayType.values().length];
        // If the VIDEO constant is absent at run time, the NoSuchFieldError is swallowed and the
        // all-zero table is published.
        try {
            ExoPlayType type = ExoPlayType.VIDEO;
            // index 4 is the ordinal of VIDEO
            map[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$tv$oneplusone$player$core$model$ExoPlayType = map;
    }
}
