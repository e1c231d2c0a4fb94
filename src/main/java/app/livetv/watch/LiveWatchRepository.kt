/*
 * Holds the live TV session state in memory and in per-user preference maps. The current user
 * lives in a StateFlow that is also exposed as LiveData. Orders are plain fields, the program and
 * channel go through Rx subjects, and the EPG and user list go through LiveData. The last-watched
 * channel and live content group are stored in preference maps keyed by user id. Channel reads go
 * through livePrefs.cache, which saveLastWatchedChannel and clearCache empty so that the next read
 * reloads from preferences. The three clear methods reset the profile, the in-memory caches and
 * the stored maps separately.
 */
package app.livetv.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.cache.AssetLocalCache
import app.flow.FlowLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.order.OrderCache
import app.prefs2.PrefsMapStore
import session.SessionStore
import app.user.UserSession
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow as j

class LiveWatchRepository(
    private val userPrefs: SessionStore,
    private val livePrefs: PrefsMapStore
) : AssetLocalCache,
    UserSession,
    OrderCache, orderstorage.OrderInMemoryStorage {

    /** The order the details and payment screens start from: the one offered first among the last promo orders. */
    override fun getCurrentOrder(): AvailableOrder? = firstAvailableOrder

    override var promoOrder: PromoOrder? = null

    override var firstAvailableOrder: AvailableOrder? = null

    /**
     * Seeded once from userPrefs.user at construction. setUser and clearProfile change only this
     * in-memory value, never userPrefs.
     */
    private val userFlow: j<User?> = MutableStateFlow(userPrefs.user)
    private val userLiveData = FlowLiveData(userFlow)
    private val channelsLiveData = MutableLiveData<List<*>>()
    private val channelSubject = BehaviorSubject.create<String>()
    /**
     * Starts with Program.createEmpty(), so getProgram returns a non-null program before the first
     * pushProgram.
     */
    private val programSubject = BehaviorSubject.createDefault(Program.createEmpty())
    private val epgLiveData = MutableLiveData<Epg>()

    init {
        // Instance is created but never kept
        MutableLiveData<Any?>()
    }

    private val historyProcessor = BehaviorProcessor.create<Epg>()
    private val placeholderLiveData = MutableLiveData<Triple<String?, String?, String?>>()

    private val lastChannelCache = ConcurrentHashMap<String, String?>()

    /**
     * Rewrites the whole map: it loads it, sets this user's entry and saves it back. For example,
     * stored {u1:a}, user u2 and id b give {u1:a, u2:b}. A null id returns before anything is read
     * or written.
     */
    override fun saveLastWatchedLiveCg(id: String?) {
        id ?: return
        val currentUserId = userPrefs.userId
        val preferences = livePrefs.preferences
        val currentMap = PrefsMapStore.loadValuesMap(preferences, "prefKeyLastWatchedLiveCGMap").toMutableMap()
        currentMap[currentUserId] = id
        PrefsMapStore.saveMap(preferences, "prefKeyLastWatchedLiveCGMap", currentMap)
    }

    /**
     * Reads the flow's current value synchronously. This is the same value observeUser emits.
     */
    override fun getUser(): User? = userLiveData.flow.value

    override fun observeUser(): androidx.lifecycle.LiveData<User?> = userFlow.asLiveData()

    override fun getLastWatchedChannel(): String? {
        val currentUserId = userPrefs.userId
        val cache = livePrefs.cache
        // The cache is checked first and preferences are parsed only on a miss. The result is then
        // put back, so repeated calls skip parsing until the entry is cleared.
        val data = cache["prefKeyLastWatchedChannelMap"]
            ?: PrefsMapStore.loadValuesMap(livePrefs.preferences, "prefKeyLastWatchedChannelMap")
        cache["prefKeyLastWatchedChannelMap"] = data
        return data[currentUserId]
    }

    /**
     * Unlike the channel map, this one has no cache and is parsed from preferences on every call.
     */
    override fun getLastWatchedLiveCg(): String? {
        val currentUserId = userPrefs.userId
        val currentMap = PrefsMapStore.loadValuesMap(livePrefs.preferences, "prefKeyLastWatchedLiveCGMap")
        return currentMap[currentUserId]
    }

    override fun getUserState(): LiveData<List<*>> = channelsLiveData

    override fun pushProgram(program: Program) {
        programSubject.onNext(program)
    }

    override fun getProgram(): Program? = programSubject.value

    override fun setUser(user: User?) {
        userFlow.value = user
    }

    /**
     * postValue hands the value to the main thread, so getEpg can still return the previous EPG
     * until that runs.
     */
    override fun postEpg(value: Epg) = epgLiveData.postValue(value)

    override fun getEpg(): Epg? = epgLiveData.value

    override fun saveLastWatchedChannel(id: String?, clearOnTheSameChannel: Boolean) {
        id ?: return

        // Observers get the id even when clearOnTheSameChannel is true.
        channelSubject.onNext(id)

        val actualId = when {
            // With clearOnTheSameChannel, the user's entry is stored as null. For example,
            // {u1:ch5} becomes {u1:null}, and getLastWatchedChannel then returns null.
            clearOnTheSameChannel -> null
            else -> id
        }
        val currentUserId = userPrefs.userId
        val preferences = livePrefs.preferences
        val currentMap = PrefsMapStore.loadValuesMap(preferences, "prefKeyLastWatchedChannelMap").toMutableMap()
        currentMap[currentUserId] = actualId
        PrefsMapStore.saveMap(preferences, "prefKeyLastWatchedChannelMap", currentMap)

        // Drop the cached map so the next read reloads it from preferences
        livePrefs.cache["prefKeyLastWatchedChannelMap"] =
            null
    }


    /**
     * The users are posted to the same LiveData that getUserState returns.
     */
    override fun setUsers(users: List<User>) = channelsLiveData.postValue(users)

    override fun getChannelSubject(): io.reactivex.Observable<String> = channelSubject

    // Logging out forgets the signed-in user this holder keeps.
    fun clearProfile() {
        userFlow.value = null
    }

    // Logging out drops the orders and the last-channel maps held in memory.
    fun clearCache() {
        promoOrder = null
        firstAvailableOrder = null
        lastChannelCache.clear()
        livePrefs.cache.clear()
    }

    // Logging out removes the stored last-watched channel and live content group of every user.
    fun clearPreferences() {
        livePrefs.preferences.edit()
            .remove("prefKeyLastWatchedChannelMap")
            .remove("prefKeyLastWatchedLiveCGMap")
            .apply()
    }

}
