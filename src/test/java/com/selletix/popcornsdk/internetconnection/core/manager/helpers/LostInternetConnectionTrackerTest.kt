/*
 * Drives LostInternetConnectionTrackerImpl with connectivity events and checks two results: the
 * incidents in LostConnectionDataStore and the unique upload work in WorkManager. Events go in
 * through onConnectivityChanged. Both results are written off the test thread, so the test polls
 * each one with a 10 s timeout before asserting. Incidents that other tests left in the shared
 * store are filtered out by id.
 */
package com.selletix.popcornsdk.internetconnection.core.manager.helpers

import analysis.ConnectivityAnalyzer
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network.events.InternetAvailableEvent
import app.network.events.LostNetwork
import com.selletix.popcornsdk.internetconnection.datastore.core.connectivity.LostConnectionDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import scheduling.InternetConnectionLoggerWorkerScheduler

/** A lost connection recorded as an incident and, once the internet is back, the log upload queued as background work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LostInternetConnectionTrackerTest {
    /**
     * Builds NetworkCapabilities holding a single transport type, added through its Robolectric
     * shadow.
     */
    private fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    /** Wi-Fi dropped onto ethernet opens one incident (a second loss while open is ignored); recovery closes it and queues one upload. */
    @Test
    fun recordsTheIncidentAndQueuesTheUpload() {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager is initialized by hand with a default configuration, so the scheduler and
        // getInstance below have an instance to use.
        WorkManager.initialize(context, Configuration.Builder().build())
        val storage = LostConnectionDataStore(context)
        // The store is one per process, so incidents other tests left in it are set aside.
        val earlier = runBlocking { storage.getAllLostConnectionEvents().map { it.id } }
        // With Dispatchers.Unconfined the tracker's coroutines start on the calling thread but may
        // resume elsewhere after suspending, hence the polling below.
        val tracker = LostInternetConnectionTrackerImpl(ConnectivityAnalyzer(), storage, InternetConnectionLoggerWorkerScheduler(context), CoroutineScope(Dispatchers.Unconfined))

        val lost = LostNetwork(caps(NetworkCapabilities.TRANSPORT_WIFI), caps(NetworkCapabilities.TRANSPORT_ETHERNET), true, WifiManager.WIFI_STATE_DISABLED, mutableMapOf("ssid" to "home"))
        tracker.onConnectivityChanged(lost)
        // The same loss with lostNetworkCaps cleared, sent while the first incident is still open;
        // the count of one checked below shows it is not recorded again.
        tracker.onConnectivityChanged(lost.copy(lostNetworkCaps = null))
        runBlocking { withTimeout(10_000) { while (storage.getAllLostConnectionEvents().all { it.id in earlier }) delay(20) } }
        tracker.onConnectivityChanged(InternetAvailableEvent(emptyMap()))
        // A second recovery with nothing open; the single work entry checked below shows it queues
        // no second upload.
        tracker.onConnectivityChanged(InternetAvailableEvent(emptyMap()))
        val workManager = WorkManager.getInstance(context)
        val incidents = runBlocking {
            withTimeout(10_000) {
                while (workManager.getWorkInfosForUniqueWork("InternetConnectionLoggerWorkerScheduler").get().isEmpty()) delay(20)
            }
            storage.getAllLostConnectionEvents().filter { it.id !in earlier }
        }
        assertEquals(1, incidents.size)
        assertEquals(mapOf<String, Any>("ssid" to "home"), incidents.single().metadata)
        assertEquals(true, incidents.single().timestampEnd != null)

        val uploads = workManager.getWorkInfosForUniqueWork("InternetConnectionLoggerWorkerScheduler").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), uploads.map { it.state })
        assertEquals(true, uploads.single().tags.contains("wifi_diagnostics_upload"))
    }
}
