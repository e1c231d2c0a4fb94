/*
 * apply ignores its argument and returns the loadBatch result of owner, cast to SQLiteEventStore,
 * for payload cast to TransportContext.
 */
package app.scheduling

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import com.google.android.datatransport.runtime.TransportContext

class AssetActionListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) {



    fun apply(p0: Any?): Any? {
        return (owner as SqliteEventStore).loadBatch(payload as TransportContext)
    }


}
