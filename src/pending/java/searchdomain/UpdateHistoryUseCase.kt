package searchdomain

import com.brimetec.data.search.local.SearchLocalSource
import history.CheckOutdatedHistoryUseCase
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * Brings the stored search history up to date when the history screen stops: the entries older
 * than the age CheckOutdatedHistoryUseCase keeps are dropped.
 */
class UpdateHistoryUseCase(private val searchLocalSource: SearchLocalSource) {

    fun execute(): Completable = Completable.fromAction {
        val threshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(CheckOutdatedHistoryUseCase.MAX_AGE_DAYS)
        searchLocalSource.deleteOutdated(threshold)
    }
}
