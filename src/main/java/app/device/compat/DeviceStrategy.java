/*
 * Implements DeviceHolder. When constructed, it takes the DensityCompatHelper returned by its
 * companion's getInstance and stores it in the final strategy field. It declares no methods of its
 * own.
 */
package app.device.compat;

import android.os.Build;

import androidx.window.layout.util.DensityCompatHelper;
import kotlin.collections.CollectionsKt;

public final class DeviceStrategy implements DeviceHolder {

    public final DensityCompatHelper strategy;

    public DeviceStrategy() {
        DensityCompatHelper sdkStrategyOrNull = DensityCompatHelper.Companion.getInstance();
        this.strategy = sdkStrategyOrNull;
        CollectionsKt.arrayListOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
