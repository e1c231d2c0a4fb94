/*
 * Turns speed-test callbacks into posts on the view model's events: progress passes straight
 * through, while completion scales the rate, looks up the active transport and picks a result
 * band.
 */
package listeners

import android.net.NetworkCapabilities
import app.connection.NetworkStateCallback
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hands a speed test's reports to its screen (kind 14): the progress in percent, and the result
 * classified from the measured rate into the bands of [SpeedTestResult].
 */
class SpeedTestReportListener(val viewModel: SpeedTestCheckConnectionViewModel, val kind: Int) {

    fun onProgress(percent: Int) {
        viewModel.progressEvent.postValue(percent)
    }

    fun onCompletion(bytesPerSecond: BigDecimal?) {
        // Divides by one million, keeping the input's scale and rounding HALF_EVEN, so 2,500,000
        // becomes 2 and 3,500,000 becomes 4.
        val speedInMbps = bytesPerSecond?.divide(BigDecimal(1000000), RoundingMode.HALF_EVEN)
        // A null rate means nothing was measured, which is reported as NoConnection.
        if (speedInMbps == null) {
            viewModel.resultEvent.postValue(SpeedTestResult.NoConnection)
            return
        }
        // The available network callback's id is compared with the transport constants; no
        // callback, or any other transport, gives UNKNOWN.
        val networkType = when ((viewModel.connectionManager.findAvailableCallback() as NetworkStateCallback?)?.id) {
            NetworkCapabilities.TRANSPORT_ETHERNET -> SpeedTestResult.NetworkType.ETHERNET
            NetworkCapabilities.TRANSPORT_WIFI -> SpeedTestResult.NetworkType.WIFI
            else -> SpeedTestResult.NetworkType.UNKNOWN
        }
        viewModel.resultEvent.postValue(
            when {
                // The checks run in order, so a rate at the bad ceiling is bad even if it also
                // meets the good floor; a rate that passes no check reports NoConnection.
                speedInMbps <= SpeedTestResult.BadConnection.Speed.MAX_SEED.value ->
                    SpeedTestResult.BadConnection(networkType, speedInMbps)
                speedInMbps >= SpeedTestResult.GoodConnection.Speed.MIN_SPEED.value &&
                    speedInMbps <= SpeedTestResult.GoodConnection.Speed.MAX_SPEED.value ->
                    SpeedTestResult.GoodConnection(networkType, speedInMbps)
                speedInMbps >= SpeedTestResult.ExcellentConnection.Speed.MIN_SPEED.value ->
                    SpeedTestResult.ExcellentConnection(speedInMbps)
                else -> SpeedTestResult.NoConnection
            }
        )
    }
}
