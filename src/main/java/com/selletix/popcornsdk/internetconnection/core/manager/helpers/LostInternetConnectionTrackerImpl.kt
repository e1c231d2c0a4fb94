/*
 * Records internet-loss incidents from connectivity events. A lost-network event is classified
 * into a reason, and when no incident is open a coroutine stores a new incident, then adds stages
 * after 5 s and after 60 s. An internet-available event cancels that coroutine, closes the open
 * incident in storage, clears its id and enqueues one unique upload work request. The handler and
 * the launched coroutines share connectionJob and incidentId.
 */
package com.selletix.popcornsdk.internetconnection.core.manager.helpers

import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import networkevents.BothTransportsLost
import networkevents.GeneralLost
import events.ConnectionIncidentReason as IncidentReason
import app.network.events.InternetAvailableEvent
import app.network.events.LostNetwork
import networkevents.ValidationLost
import networkevents.WifiStateLost
import app.network.events.NetworkEvent as f_2
import com.selletix.popcornsdk.internetconnection.core.worker.InternetConnectionLogUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import analysis.ConnectivityAnalyzer
import scheduling.InternetConnectionLoggerWorkerScheduler
import app.connection.IncidentStorage
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class LostInternetConnectionTrackerImpl(
    private val analyzer: ConnectivityAnalyzer,
    private val storage: IncidentStorage,
    private val internetConnectionLoggerWorkerScheduler: InternetConnectionLoggerWorkerScheduler,
    private val scope: CoroutineScope,
) {
    /**
     * The coroutine running trackIncidentSteps. It is cancelled when internet returns or before a
     * replacement job starts.
     */
    private var connectionJob: Job? = null
    /**
     * Id of the open incident. It is set when the tracking coroutine starts and cleared by the
     * recovery coroutine. While it is non-null, further lost events start nothing.
     */
    private var incidentId: String? = null

    /**
     * Handles a connectivity change event.
     */
    fun onConnectivityChanged(event: f_2) {
        when (event) {
            is LostNetwork -> {
                // A null capabilities object compares unequal to true, so a missing value counts
                // as having no such transport.
                val previousNetworkHadWifi = event.lostNetworkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                val currentNetworkHasEthernet = event.currentActiveCaps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

                // The first matching branch wins. For example, Wi-Fi lost with Ethernet active and
                // the radio disabled gives BothTransportsLost, not WifiStateLost.
                val incidentReason = when {
                    // Scenario: Wired ethernet is the only thing left after Wi-Fi dropped
                    previousNetworkHadWifi && currentNetworkHasEthernet -> BothTransportsLost

                    // Scenario: Wi-Fi lost while the Wi-Fi radio is disabling or disabled
                    previousNetworkHadWifi && (
                                event.wifiState == WifiManager.WIFI_STATE_DISABLED ||
                                        event.wifiState == WifiManager.WIFI_STATE_DISABLING
                            ) -> WifiStateLost

                    // Scenario: Network was validated but no longer is
                    event.isValidationLoss -> ValidationLost

                    // Fallback for any other disconnection types
                    else -> GeneralLost
                }
                // Repeated losses while an incident is open are ignored, so the incident keeps its
                // first reason and start time.
                if (incidentId == null) {
                    // Cancel pending stages if a new one starts
                    connectionJob?.cancel()
                    connectionJob =
                        scope.launch {
                            trackIncidentSteps(incidentReason, event.metadata)
                        }
                }
            }
            is InternetAvailableEvent -> {
                // Cancelling stops any stage not yet written. A recovery within 5 s leaves only
                // the initial record.
                connectionJob?.cancel()
                // With no open incident, nothing is closed or uploaded.
                incidentId?.let { idToClose ->
                    scope.launch {
                        Timber.tag("NETWORK_TRACKER").d("Incident $idToClose resolved")
                        val endTime = System.currentTimeMillis()

                        // Pass the specific incidentId here
                        storage.closeLostConnectionEvent(idToClose, endTime)
                        // Clearing the id lets the next lost event open a new incident.
                        incidentId = null
                        // The upload waits one minute, runs only on a connected network and
                        // retries with exponential backoff from the default delay.
                        val uploadRequest =
                            OneTimeWorkRequestBuilder<InternetConnectionLogUploadWorker>()
                                .setConstraints(
                                    Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build()
                                )
                                .setInitialDelay(1, TimeUnit.MINUTES)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                                .addTag("wifi_diagnostics_upload")
                                .build()
                        // REPLACE under a fixed name means a new recovery replaces an upload still
                        // waiting, so at most one is queued.
                        internetConnectionLoggerWorkerScheduler.workManager.value.enqueueUniqueWork(
                            "InternetConnectionLoggerWorkerScheduler",
                            ExistingWorkPolicy.REPLACE,
                            uploadRequest
                        )
                    }
                }
            }
        }
    }

    private suspend fun trackIncidentSteps(
        reason: IncidentReason,
        metadata: Map<String, Any>,
    ) {
        val startTime = System.currentTimeMillis()
        // The id joins the start time with the reason's string form. For example, start time 1000
        // and a reason printing as R give "1000R".
        val uniqueId = "$startTime$reason"

        // Mark this incident as the open one
        this.incidentId = uniqueId

        // 1. Initial State
        storage.createLostConnectionEvent(uniqueId, startTime, reason.type, metadata)
        Timber.tag("NETWORK_TRACKER").d("Incident started: $incidentId, Reason: $reason")

        // 2. Step 2: Wait 5s (Check for network recovery)
        delay(5_000)
        // Checks for cancellation before writing, so a cancelled job adds no further stage.
        coroutineContext.ensureActive()
        storage.addStageToLostConnectionEvent(5_000L, uniqueId, "CONFIRMED_SHORT")
        Timber.tag("NETWORK_TRACKER").d("Incident $incidentId confirmed (5s)")

        // 3. Step 3: Wait remaining 55s (Total 60s)
        delay(55_000)
        coroutineContext.ensureActive()
        // The 60000 figure is total elapsed time: the 5 s wait plus the 55 s wait.
        storage.addStageToLostConnectionEvent(60_000L, uniqueId, "CONFIRMED_LONG")
        Timber.tag("NETWORK_TRACKER").d("Incident $incidentId confirmed (Long Outage 60s)")
    }
}
