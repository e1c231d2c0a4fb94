package com.ixdezo.tv.ui.main.grid.util

import app.ui.keys2.ProgressProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payload.PositionPayload
import recycler.RecyclerViewInfoProvider

/** The home grid refreshes its live items' payloads when focus moves between them. */
class ScheduledItemPayloadsUpdateManagerTest {

    /** The newly focused item is announced without a payload, the one that lost focus is fetched again. */
    @Test
    fun focusMoveRefetchesTheItemThatLostFocus() = runBlocking {
        var focused = 2
        val grid = object : RecyclerViewInfoProvider {
            override fun visiblePositions() = (0..5).toSet()
            override fun focusedPosition() = focused
        }
        val context = object : ProgressProvider {
            override val coroutineContext: CoroutineContext = Dispatchers.Unconfined
        }
        val manager = ScheduledItemPayloadsUpdateManager(grid, true, { position -> "payload $position" }, context)
        val seen = mutableListOf<PositionPayload>()
        val collector = launch(Dispatchers.Unconfined) { manager.payloadsCollector.collect { seen += it } }

        manager.start()
        focused = 5
        manager.update()
        manager.update()

        assertEquals(
            listOf(PositionPayload(2, null), PositionPayload(5, null), PositionPayload(2, "payload 2")),
            seen
        )
        assertEquals(5, manager.focusedPosition)
        collector.cancel()
    }
}
