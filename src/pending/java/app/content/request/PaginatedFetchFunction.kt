/*
 * Builds the reactive Single for a paginated repository request, with variant choosing the
 * behaviour: cache or remote, remote only, cache with a refresh when stale, store into the
 * backfill cache, or clear and reload. In the stale case the class builds a second instance of
 * itself with variant 1 to run the refresh. The input o is a StoredData for variants 0 and 2, the
 * value to store for variant 3, and unused otherwise.
 */
package app.content.request

import app.backfill.BackfillConfig
import app.backfill.BackfillSource
import app.backfill.StoredData
import app.callbacks.SwitchFunction
import app.measurement.PaginatedRepository
import app.network.events.IncidentReason
import app.repository.RepositoryFunction
import io.reactivex.Single as ResultSingle
import app.ui.focus.DispatchAdapter
import io.reactivex.internal.operators.single.c_2

class PaginatedFetchFunction(
    val repository: PaginatedRepository,
    val key: IncidentReason,
    val variant: Int
) : SwitchFunction {

    /**
     * The result is an untyped Any, so callers must cast it, and an input of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(o: Any): Any {
        when (variant) {
            0 -> {
                val storedData = o as StoredData
                val value = storedData.value
                // A null stored value falls back to a remote fetch; a non-null value is emitted as
                // it is.
                return if (value == null) repository.fetchRemote(key) else ResultSingle.just(value)
            }
            1 -> return repository.fetchRemote(key)
            2 -> {
                val cache = repository.cache as BackfillSource
                val storedData = o as StoredData
                val value = storedData.value
                val single: ResultSingle<*>
                if (value == null) {
                    single = repository.fetchRemote(key)
                } else if (cache.isStale(key, (repository.config as BackfillConfig).ttl)) {
                    // Emit the cached value first, then refresh from the remote source
                    val cached = ResultSingle.just(cache.read(key))
                    // Variant 1 only fetches from the remote source, so the refresh does not read
                    // the stale cache entry.
                    val refresh = PaginatedFetchFunction(repository, key, 1)
                    val adapter = DispatchAdapter(refresh, 12)
                    single = c_2(cached, adapter, 0)
                } else {
                    single = ResultSingle.just(value)
                }
                return single
            }
            3 -> return (repository.cache as BackfillSource).store(o, key)
            else -> {
                // Every variant outside 0 to 3 comes here: the key's cache entry is cleared first
                // and then loaded again.
                val cache = repository.cache as BackfillSource
                cache.clear(key)
                val single = cache.load(key)
                val callback = RepositoryFunction(repository, 25)
                val adapter = DispatchAdapter(callback, 10)
                return c_2(single, adapter, 0)
            }
        }
    }
}
