package searchdomain

import app.search.result.SearchResult
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.search.local.SearchLocalSource
import io.reactivex.Completable

/**
 * Keeps the history item the user opened from the history screen, and when the screen stops
 * refreshes that entry's time stamp, so it comes first in the history next time.
 */
class UpdateHistoryUseCase(
    private val searchLocalSource: SearchLocalSource,
    private val profileManager: ProfileManager
) {

    /** The history item last opened; cleared once its time stamp is updated. */
    class Selection {
        var item: SearchResult? = null
    }

    val selection = Selection()

    fun execute(): Completable = Completable.fromAction {
        val item = selection.item ?: return@fromAction
        selection.item = null
        searchLocalSource.updateTimestamp(item.title, item.assetId, profileManager.active.userId.orEmpty())
    }
}
