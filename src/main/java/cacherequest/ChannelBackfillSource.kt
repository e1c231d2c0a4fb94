package cacherequest

import app.network.events.IncidentReason
import com.ixdezo.android.domain.model.content.OnboardingData
import io.reactivex.Single

/**
 * A keyed cache that is filled from the server: it reads what it holds for a key, tells whether
 * that is stale, loads the key remotely, saves the result and clears a key.
 */
interface ChannelBackfillSource {
    /** What a key holds before anything is saved for it. */
    fun emptyValue(): Any

    fun save(data: Any, key: IncidentReason): Single<*>

    /** Called before the key is read or loaded. */
    fun prepare(key: IncidentReason)

    fun readCache(key: IncidentReason): Single<*>

    /** True when what the key holds is older than [timestamp] allows. */
    fun isStale(key: IncidentReason, timestamp: Long): Boolean

    fun clearKey(key: IncidentReason): Single<*>

    fun loadRemote(key: IncidentReason): Single<*>

    fun parseOnboarding(asset: String): OnboardingData
}
