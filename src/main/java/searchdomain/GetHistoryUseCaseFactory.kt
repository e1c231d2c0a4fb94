package searchdomain

import com.brimetec.data.local.ProfileManager
import com.brimetec.data.search.local.SearchLocalSource
import com.ixdezo.android.domain.model.search.SearchHistoryEntity

/**
 * Gives the history screen the stored search history of the active profile's user.
 */
class GetHistoryUseCaseFactory(
    private val searchLocalSource: SearchLocalSource,
    private val profileManager: ProfileManager
) {

    /** Reads the history of the user active at the time of the call. */
    val historyStore: () -> List<SearchHistoryEntity> = {
        searchLocalSource.getHistory(profileManager.active.userId.orEmpty())
    }
}
