/*
 * An event holding a listener registration, a database error and a path; cancelling logs the error
 * at debug level, and its string form tags the path with ":CANCEL".
 */
package app.firebase.sync

import app.firebase.core.ListenerRegistration
import app.firebase.core.Path
import app.firebase.errors.DatabaseError
import timber.log.Timber
import com.google.firebase.database.DatabaseException

class ServerTimeOffsetListener(
    val registration: ListenerRegistration,
    val error: DatabaseError,
    val path: Path
) : Event {

    override fun onCancelled() {
        // The DatabaseException is built only to format the log text and is never thrown.
        Timber.d(
            "Firebase serverTimeOffset cancelled: " + DatabaseException("Firebase Database error: " + error.message)
        )
    }

    override fun toString(): String {
        return path.toString() + ":CANCEL"
    }
}
