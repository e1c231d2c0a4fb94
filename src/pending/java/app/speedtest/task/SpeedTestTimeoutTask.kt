/*
 * Timer task that ends a speed test when it fires. It detaches the listener, cancels the timers,
 * stops and closes the transfer and the connection, and marks the dialog closed. It then reads the
 * current result and divides bytes per second by 1,000,000. From that value it posts one
 * SpeedTestResult to the view model's resultEvent, chosen by speed thresholds.
 */
package app.speedtest.task

import android.net.NetworkCapabilities
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import app.connection.NetworkStateCallback
import app.serial.AnalyticsTracker
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.TimerTask

class SpeedTestTimeoutTask(
    val dialog: BaseDialogFragment,
    val listener: ScrollState,
    val analyticsHolder: AnalyticsTracker
) : TimerTask() {

    override fun run() {
        dialog.connectionState.let {
            it.listeners.remove(listener)
            // Timer.cancel stops future runs and purge drops cancelled tasks from the queue. A
            // null timer is skipped, here and for the dialog's timer.
            it.owner.timer?.cancel()
            it.owner.timer?.purge()
            val transfer = it.transfer
            // stopped is set before the streams are closed. Each close has its own try, so a
            // failure closing the source still lets the output close.
            transfer.stopped = true
            try {
                transfer.source?.close()
            } catch (e: IOException) {
                // failures while closing are ignored
            }
            try {
                transfer.output?.close()
            } catch (e: IOException) {
                // failures while closing are ignored
            }
            transfer.finish()
            it.closeConnection()
            dialog.timer?.cancel()
            dialog.timer?.purge()
            dialog.closed = true

            val result = it.currentResult()
            val viewModel = analyticsHolder.viewModel as SpeedTestCheckConnectionViewModel
            // divide with a RoundingMode keeps the dividend's scale. For example, 12,345,678 at
            // scale 0 gives 12, because 12.345678 rounds half-even to 12. A null bytesPerSecond
            // gives null and so NoConnection.
            val speedInMbps: BigDecimal? = result.bytesPerSecond?.divide(BigDecimal(1000000), RoundingMode.HALF_EVEN)
            if (speedInMbps == null) {
                viewModel.resultEvent.postValue(SpeedTestResult.NoConnection)
            } else {
                // A missing network state, or an id other than Ethernet or Wi-Fi transport, gives
                // UNKNOWN.
                val networkType: SpeedTestResult.NetworkType = when ((viewModel.networkState.value as NetworkStateCallback?)?.id) {
                    NetworkCapabilities.TRANSPORT_ETHERNET -> SpeedTestResult.NetworkType.ETHERNET
                    NetworkCapabilities.TRANSPORT_WIFI -> SpeedTestResult.NetworkType.WIFI
                    else -> SpeedTestResult.NetworkType.UNKNOWN
                }
                // Branches are tested in order: at or below the bad maximum gives BadConnection,
                // inside the good range gives GoodConnection, and at or above the excellent
                // minimum gives ExcellentConnection, which carries no network type. A speed that
                // falls in a gap between these ranges becomes NoConnection.
                viewModel.resultEvent.postValue(
                    when {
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
    }
}
