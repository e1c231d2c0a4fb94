package app.scheduling

// Piece: import of onAction, a member that nothing calls; waits in src/pending/java.
/*
 import actions.PreviewActionListener
*/
// Piece: imports of the critical section, the analytics listener events and the event-store body, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.analytics.AnalyticsCollector
 import androidx.media3.exoplayer.analytics.AnalyticsListener
 import androidx.media3.exoplayer.analytics.AnalyticsListener.Events
 import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
 import android.database.sqlite.SQLiteDatabase
 import com.google.android.datatransport.Priority
 import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
*/
// Piece: imports of onAction, a member that nothing calls; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
*/
// Piece: imports of the analytics listener events and the event-store body, constructed by no line of the tree; waits in src/pending/java.
/*
 import drm.DrmKeysInfo
 import eventstore.EventMetadata
 import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
*/
// Piece: import of datatransport's SQLiteEventStore.Function, which is package-private: kind 2 calls the public loadBatch; waits in src/pending/java.
/*
 import eventstore.TransactionFunction
*/
// Piece: imports of the critical section and the analytics listener events, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedAction
 import androidx.media3.common.util.ListenerSet.IterationFinishedEvent
 import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
 import androidx.media3.common.Player.Commands
 import androidx.media3.common.FlagSet
 import androidx.media3.common.MediaMetadata
 import androidx.media3.common.Metadata
 import androidx.media3.common.PlaybackParameters
 import androidx.media3.common.Player
 import androidx.media3.common.TrackSelectionParameters
 import androidx.media3.common.Tracks
 import androidx.media3.common.VideoSize
*/
// Piece: import of onAction, a member that nothing calls; waits in src/pending/java.
/*
 import previews.ActionClick
*/
// Piece: import of the analytics listener events, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.common.text.CueGroup
*/
// Piece: import of the critical section, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
*/
// Piece: import of onAction, a member that nothing calls; waits in src/pending/java.
/*
 import app.adapters.AssetInfoAdapter as AssetInfoWidget
*/
// Piece: imports of the event-store body (a copy of datatransport's SQLiteEventStore.loadEventsAndMetadata); waits in src/pending/java.
/*
 import java.util.HashMap
 import java.util.HashSet
*/
// Piece: the critical-section and listener-event interfaces, constructed by no line of the tree; waits in src/pending/java.
/*
) : GuardedAction<Any?>, TransactionFunction<Any?, Any?>, IterationFinishedEvent<Any>, ListenerEvent<Any> {
*/
    // Piece: the critical section (kinds 0 and else with an Uploader owner), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = owner as Uploader
                val iterable = payload as Iterable<*>
                val store = uploader.eventStore as SqliteEventStore
                // Skips an empty collection, so no statement is built with an empty id list.
                if (iterable.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(iterable)
                    store.getDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = owner as Uploader
                // Each map entry records its count as dropped with reason INVALID_PAYLOD, keyed by
                // the entry's String key.
                for (entry in (payload as HashMap<*, *>).entries) {
                    val metricsStore = uploader.metricsStore
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (metricsStore as SqliteEventStore).recordLogEventDropped(
                        count,
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key
                    )
                }
                return null
            }
        }
    }
*/
    // Piece: the iteration-finished event (AnalyticsCollector owner), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Wraps the flags together with the collector's current eventTimes before notifying the
     * listener.
     */
    override fun invoke(p0: Any, p1: FlagSet) {
        val collector = owner as AnalyticsCollector
        val player = payload as Player
        (p0 as AnalyticsListener).onEvents(player, Events(p1, collector.eventTimes))
    }
*/
        // Piece: kind 2's body, a copy of datatransport's SQLiteEventStore.loadEventsAndMetadata; the public loadBatch call stands below; waits in src/pending/java.
/*
        val store = owner as SqliteEventStore
        val transportContext = payload as TransportContext
        val database = p0 as SQLiteDatabase
        val config = store.config

        // Loads up to loadBatchSize events at the context's own priority first.
        val nextRequest = store.loadEvents(database, transportContext, config.loadBatchSize)

        // Remaining room is filled from the other priorities in enum order, skipping the one
        // already loaded.
        for (priority in Priority.values()) {
            if (priority === transportContext.priority) {
                continue
            }
            // Recomputed on each pass because every load shrinks the room left. Example: with a
            // batch size of 100 and 70 loaded, at most 30 more are requested, and the loop stops
            // at 0.
            val limit = config.loadBatchSize - nextRequest.size
            if (limit <= 0) {
                break
            }
            nextRequest.addAll(store.loadEvents(database, transportContext.withPriority(priority), limit))
        }
        val userMetadata = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds a filter such as "event_id IN (4,7,9)", with no comma after the last id.
        val queryString = StringBuilder("event_id IN (")
        for (count in nextRequest.indices) {
            queryString.append((nextRequest[count] as PersistedEvent).id)
            if (count < nextRequest.size - 1) {
                queryString.append(',')
            }
        }
        queryString.append(')')
        val metadata = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), queryString.toString(), null, null, null, null
        )
        try {
            while (metadata.moveToNext()) {
                val key = metadata.getLong(0)
                // Groups metadata rows by event id. Using a set collapses equal name/value pairs.
                var value: MutableSet<EventMetadata>? = userMetadata[key]
                if (value == null) {
                    value = HashSet()
                    userMetadata[key] = value
                }
                value.add(EventMetadata(metadata.getString(1), metadata.getString(2)))
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            metadata.close()
        }
        val eventIterator = nextRequest.listIterator()
        while (eventIterator.hasNext()) {
            val persisted = eventIterator.next() as PersistedEvent
            val id = persisted.id
            // Events with no metadata rows stay unchanged in the list.
            if (!userMetadata.containsKey(id)) {
                continue
            }
            val event = persisted.event.toBuilder()
            for (item in userMetadata[id]!!) {
                event.addMetadata(item.name, item.value)
            }
            val id2 = persisted.transportContext
            // Replaced through the list iterator, so order, id and context are kept.
            eventIterator.set(PersistedEvent.create(id, id2, event.build()))
        }
        return nextRequest
*/
    // Piece: onAction, a member that nothing calls (ButtonGroupHolder keeps the listener but never calls it); waits in src/pending/java.
/*
    fun onAction(
        preview: AssetInfoItemPreview,
        action: AssetDetailsAction
    ) {
        val widget = owner as AssetInfoWidget
        val item = payload as AssetInfoItemPreview
        // Reports the item held in payload, not the preview argument. Nothing happens when no
        // listener is set.
        val listener: PreviewActionListener? = widget.actionListener
        listener?.onActionClicked(item, ActionClick(action))
    }
*/
    // Piece: the listener events (kinds 4-12 and else with an EventTime owner), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun invoke(p0: Any) {
        when (kind) {
            4 -> {
                val eventTime = owner as EventTime
                val metadata = payload as Metadata
                (p0 as AnalyticsListener).onMetadata(eventTime, metadata)
            }
            5 -> {
                val eventTime = owner as EventTime
                val parameters = payload as PlaybackParameters
                (p0 as AnalyticsListener).onPlaybackParametersChanged(eventTime, parameters)
            }
            6 -> {
                val eventTime = owner as EventTime
                val cues = payload as List<Nothing>
                (p0 as AnalyticsListener).onCues(eventTime, cues)
            }
            7 -> {
                val eventTime = owner as EventTime
                val tracks = payload as Tracks
                (p0 as AnalyticsListener).onTracksChanged(eventTime, tracks)
            }
            8 -> {
                val eventTime = owner as EventTime
                val cueGroup = payload as CueGroup
                (p0 as AnalyticsListener).onCues(eventTime, cueGroup)
            }
            9 -> {
                val eventTime = owner as EventTime
                val videoSize = payload as VideoSize
                val listener = p0 as AnalyticsListener
                listener.onVideoSizeChanged(eventTime, videoSize)
                // Both overloads fire. The older one receives width, height, 0 and the pixel
                // ratio.
                listener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, 0, videoSize.pixelWidthHeightRatio)
            }
            10 -> {
                val eventTime = owner as EventTime
                val mediaMetadata = payload as MediaMetadata
                (p0 as AnalyticsListener).onMediaMetadataChanged(eventTime, mediaMetadata)
            }
            11 -> {
                val eventTime = owner as EventTime
                val parameters = payload as TrackSelectionParameters
                (p0 as AnalyticsListener).onTrackSelectionParametersChanged(eventTime, parameters)
            }
            12 -> {
                val eventTime = owner as EventTime
                val keysInfo = payload as DrmKeysInfo
                val listener = p0 as AnalyticsListener
                // Both overloads fire, the one without keys info first.
                listener.onDrmKeysLoaded(eventTime)
                listener.onDrmKeysLoaded(eventTime, keysInfo)
            }
            else -> {
                val eventTime = owner as EventTime
                val commands = payload as Commands
                (p0 as AnalyticsListener).onAvailableCommandsChanged(eventTime, commands)
            }
        }
    }
*/
