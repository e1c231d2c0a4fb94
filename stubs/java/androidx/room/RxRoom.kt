// Stand-in for room-rxjava2's RxRoom (artifact not served here): a query run as an RxJava 2 Single.
package androidx.room

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.Single

class EmptyResultSetException(message: String) : RuntimeException(message)

object RxRoom {

    /** Runs block on a connection at subscription; a null result fails with EmptyResultSetException. */
    @JvmStatic
    fun <T : Any> createSingle(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?
    ): Single<T> = Single.fromCallable {
        performBlocking(db, isReadOnly, inTransaction, block)
            ?: throw EmptyResultSetException("Query returned empty result set")
    }
}
