/*
 * Checks LostConnectionDataStore end to end. Incidents are created with a start time, a reason
 * string and metadata, then take stages and an end time. They are read back oldest first and
 * deleted by a list of ids.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import events.ConfirmedShortStage
import events.DetectImmediatelyStage
import events.PhysicalLossReason
import events.UnknownReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The lost-connection incidents the log upload worker reads and then deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LostConnectionDataStoreTest {
    /** An incident opens with its first stage, takes later stages and its end; only the last ten are kept; uploaded ones are deleted. */
    @Test
    fun recordsIncidentsForTheUpload() = runBlocking {
        val store = LostConnectionDataStore(RuntimeEnvironment.getApplication())
        // Eleven incidents i1..i11 start at 100·i ms, so i11 starts at 1100; only i11 has the
        // reason PHYSICAL_LOSS.
        for (i in 1..11) store.createLostConnectionEvent("i$i", 100L * i, if (i == 11) "PHYSICAL_LOSS" else "OTHER", mapOf("ssid" to i))
        store.addStageToLostConnectionEvent(5_000L, "i11", "CONFIRMED_SHORT")
        store.closeLostConnectionEvent("i11", 9_000L)

        val events = store.getAllLostConnectionEvents()
        assertEquals((2..11).map { "i$it" }, events.map { it.id })
        val last = events.last()
        assertEquals(PhysicalLossReason, last.reason)
        // A reason string the store does not recognise, here OTHER, reads back as UnknownReason.
        assertEquals(UnknownReason, events.first().reason)
        assertEquals(1100L to 9_000L, last.timestampStart to last.timestampEnd)
        // Creation adds DetectImmediatelyStage at 0. The 5_000 given for the later stage is kept
        // as its duration as it stands; it is not counted from the 1100 start, which would give
        // 3900.
        assertEquals(listOf(DetectImmediatelyStage to 0L, ConfirmedShortStage to 5_000L), last.stages.map { it.stage to it.durationFromStart })
        // The Int 11 given as metadata comes back as the String "11".
        assertEquals(mapOf<String, Any>("ssid" to "11"), last.metadata)
        assertEquals(null, events.first().timestampEnd)

        store.deleteLostConnectionEvent(events.dropLast(1).map { it.id })
        assertEquals(listOf("i11"), store.getAllLostConnectionEvents().map { it.id })
    }
}
