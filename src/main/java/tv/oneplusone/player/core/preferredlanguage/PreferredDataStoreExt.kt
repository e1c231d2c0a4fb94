/*
 * Clears every entry of the preferred-language store in a fire-and-forget coroutine on the given
 * dispatcher, so the function returns before the clear finishes.
 */
package tv.oneplusone.player.core.preferredlanguage

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import languageprefs.preferredLanguageStore

public fun PreferredLanguageDataStore.clearAsync(
    dispatcher: CoroutineDispatcher,
) {
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
    val job = scope.launch {
        // After this clear, languageFlow emits null rather than the empty string that
        // updatePreferredLanguage stores for null.
        context.preferredLanguageStore.edit {
            it.clear()
        }
    }
    // The scope only lives for this single clear operation.
    job.invokeOnCompletion { scope.cancel() }
}
