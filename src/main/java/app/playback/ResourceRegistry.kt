/*
 * Tracks resources that each need their own release call and releases them in closeAll. The
 * secondary constructors record owner and ownerId; the two-argument one passes true to the primary
 * constructor, and the three-argument one passes false.
 */
package app.playback

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import app.result4.CallbackEntry
import callbacks.ExecutorCloser
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * Holds resources to release together; closeAll releases every closeable first, then drops every
 * callback entry, and leaves both lists empty.
 */
class ResourceRegistry(enabled: Boolean) {

    @JvmField
    val entries: ArrayList<CallbackEntry> = ArrayList()

    @JvmField
    var enabled = enabled

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so adds made while closeAll loops do not
     * disturb the loop.
     */
    @JvmField
    val closeables: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList<Any>()

    @JvmField
    var ownerId = 0

    @JvmField
    var owner: Any? = null

    constructor(locationId: Any?, locationName: Int) : this(true) {
        ownerId = locationName
        owner = locationId
    }

    constructor(locationId: Any?, locationName: Int, enabled: Boolean) : this(false) {
        ownerId = locationName
        owner = locationId
    }

    fun start() {}


    fun closeAll() {
        val iterator = closeables.iterator()
        while (iterator.hasNext()) {
            // The first matching branch wins, so an AutoCloseable object always gets close() even
            // if a later type would also match.
            when (val next = iterator.next()) {
                is AutoCloseable -> next.close()
                is ExecutorService -> ExecutorCloser.close(next)
                is TypedArray -> next.recycle()
                is MediaMetadataRetriever -> next.release()
                is MediaDrm -> next.release()
                is DrmManagerClient -> next.release()
                is ContentProviderClient -> next.release()
                else -> throw IllegalArgumentException()
            }
        }
        // Reached only if every item matched a branch; an unsupported item throws first, so both
        // lists keep their items, including any already closed.
        closeables.clear()
        entries.clear()
    }

}
