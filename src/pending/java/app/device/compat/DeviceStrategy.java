package app.device.compat;

import android.os.Build;

import ka.e_2;
import ka.f_2;

public final class DeviceStrategy implements DeviceHolder {

    public final e_2 strategy;

    public DeviceStrategy() {
        // Picks one strategy on API level 34 and above and another on older devices, fixed at
        // construction.
        e_2 sdkStrategyOrNull = Build.VERSION.SDK_INT >= 34 ? f_2.b : ka.c_2.g;
        this.strategy = sdkStrategyOrNull;
        // The result of this call on the eight powers of two, 1 through 128, is not kept.
        ph.a_2.g(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
