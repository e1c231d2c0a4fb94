package history

import com.brimetec.data.search.local.SearchLocalSource
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Run once at start-up: drops the search history entries (of every user) that were added or last
 * refreshed more than [MAX_AGE_DAYS] days ago. Room refuses queries on the main thread, so the
 * delete runs on the io scheduler.
 */
class CheckOutdatedHistoryUseCase(private val searchLocalSource: SearchLocalSource) {

    operator fun invoke() {
        val threshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(MAX_AGE_DAYS)
        Completable.fromAction {
            val removed = searchLocalSource.deleteOutdated(threshold)
            Timber.tag("HISTORY")
            Timber.d("Outdated history entries removed: $removed")
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it, "Couldn't remove outdated history") })
    }

    companion object {
        const val MAX_AGE_DAYS = 30L
    }
}
