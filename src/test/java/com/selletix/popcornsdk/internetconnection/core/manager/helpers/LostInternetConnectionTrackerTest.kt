package com.selletix.popcornsdk.internetconnection.core.manager.helpers

import analysis.ConnectivityAnalyzer
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.connection.IncidentStorage
import app.network.events.InternetAvailableEvent
import app.network.events.LostConnectionEvent
import app.network.events.LostNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import scheduling.InternetConnectionLoggerWorkerScheduler

/** A lost connection recorded as an incident and, once the internet is back, the log upload queued as background work (J19). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LostInternetConnectionTrackerTest {
    private val calls = mutableListOf<String>()
    private val storage = object : IncidentStorage {
        override suspend fun createLostConnectionEvent(incidentId: String, startTime: Long, type: String, attributes: Map<String, Any>) { calls += "create $type $attributes" }
        override suspend fun addStageToLostConnectionEvent(duration: Long, incidentId: String, stageName: String) { calls += "stage $stageName" }
        override suspend fun closeLostConnectionEvent(incidentId: String, timestampEnd: Long) { calls += "close" }
        override suspend fun getAllLostConnectionEvents() = emptyList<LostConnectionEvent>()
        override suspend fun deleteLostConnectionEvent(incidentIds: List<String>) = Unit
    }

    private fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    /** Wi-Fi dropped onto ethernet opens one incident (a second loss while open is ignored); recovery closes it and queues one upload. */
    @Test
    fun recordsTheIncidentAndQueuesTheUpload() {
        val context = RuntimeEnvironment.getApplication()
        WorkManager.initialize(context, Configuration.Builder().build())
        val tracker = LostInternetConnectionTrackerImpl(ConnectivityAnalyzer(), storage, InternetConnectionLoggerWorkerScheduler(context), CoroutineScope(Dispatchers.Unconfined))

        val lost = LostNetwork(caps(NetworkCapabilities.TRANSPORT_WIFI), caps(NetworkCapabilities.TRANSPORT_ETHERNET), true, WifiManager.WIFI_STATE_DISABLED, mutableMapOf("ssid" to "home"))
        tracker.onConnectivityChanged(lost)
        tracker.onConnectivityChanged(lost.copy(lostNetworkCaps = null))
        tracker.onConnectivityChanged(InternetAvailableEvent(emptyMap()))
        tracker.onConnectivityChanged(InternetAvailableEvent(emptyMap()))
        assertEquals(listOf("create BothTransportsLost {ssid=home}", "close"), calls)

        val uploads = WorkManager.getInstance(context).getWorkInfosForUniqueWork("InternetConnectionLoggerWorkerScheduler").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), uploads.map { it.state })
        assertEquals(true, uploads.single().tags.contains("wifi_diagnostics_upload"))
    }
}
