/*
 * Switch lookup table for SpeedTestResult.NetworkType: it holds 1 in the ETHERNET slot and 0 for
 * every other type, which a switch treats as its default case.
 */
package com.ixdezo.tv.ui.settings.speed_test;

public abstract class SpeedTestNetworkTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$tv$ui$settings$speed_test$SpeedTestResult$NetworkType;

    static {
        int[] mapping = new int[SpeedTestResult.NetworkType.values().length];
        try {
            // ETHERNET sits at index 0 and maps to case 1.
            SpeedTestResult.NetworkType type = SpeedTestResult.NetworkType.ETHERNET;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$tv$ui$settings$speed_test$SpeedTestResult$NetworkType = mapping;
    }
}
