/*
 * Builds the common measurement manager from a platform `MeasurementManager`, fetched as a system
 * service when `overrideStatus` is 1 and through `MeasurementManager.get` otherwise.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon

class MeasurementManagerImpl(
    context: Context,
    overrideStatus: Int
) : MeasurementManagerImplCommon(when (overrideStatus) {
    1 -> context.getSystemService(MeasurementManager::class.java)
    else -> MeasurementManager.get(context)
}) {
}
