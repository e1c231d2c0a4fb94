/*
 * Runs the change-profile screen: it reads the account's profile settings, profiles and current
 * profile, builds the menu rows, and switches profiles. Lifecycle events drive the loading:
 * ON_CREATE fetches the settings, ON_START reloads the current user, and that reload lists the
 * profiles unless a switch is pending. A switch goes through switchProfile directly, or through a
 * password request when the settings ask for one; onPasswordConfirmed then finishes it. Both paths
 * use the shared pendingSwitch flag, and a completed switch opens the landing page through
 * toLandingPage. Rx subscriptions go into the inherited disposables, and coroutines run in
 * viewModelScope.
 */
package com.ixdezo.tv.ui.child_profile

import app.dispatch9.ChangeProfileLambda
import account.UserRepository
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resources.ResourceProvider
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.fragment.BannerRow
import com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases.UserAge21AutoConfirmationUseCase
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.Gender
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model.ChildData
import com.ixdezo.tv.common.model.filter.CategoryRow
import com.ixdezo.tv.common.model.filter.FilterRow
import com.ixdezo.tv.ui.main.gallery.model.LastSelectedPositionData
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import com.brimetec.data.local.ProfileManager
import contentarea.ContentAreaRepository
import app.data.DataProvider
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loader.LoaderStateHolder
import app.auth2.AuthRepository as LoginRepository
import presenter.CategoryRowPresenter
import presenter.SimpleRowPresenter
import app.items.ProfileItem
import app.items.StaticItem
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import com.ixdezo.tv.model.ProfileItemState
import com.ixdezo.tv.model.StaticMenuId
import dialogresult.DialogResultListener
import menu.MenuItem

/**
 * Also observes lifecycle events once observeLifecycle registers it, so the lifecycle owner's
 * events drive the loading below.
 */
class ChangeProfileViewModel(
    loginRepository: LoginRepository,
    internal val userRepository: UserRepository,
    internal val resourcesProvider: ResourceProvider,
    internal val dataProvider: DataProvider,
    internal val contentAreaTvRepository: ContentAreaRepository,
    internal val profileManager: ProfileManager,
    private val menuZapper: MenuZapper,
    private val decreaseSpeedExperimentUseCase: DecreaseSpeedExperimentUseCase,
    homeLoaderManager: LoaderStateHolder,
    private val ageVerificationUseCase: UserAge21AutoConfirmationUseCase,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentGroupPreviewCreator: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
) : RowsFragmentViewModel(
    homeLoaderManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentGroupPreviewCreator,
    menuNavigationController,
),
    LifecycleEventObserver {
    /**
     * Set by each successful fetch in updateLastUser; setUpMenuItems compares its id to each
     * profile's id to mark the current profile LOCKED.
     */
    var userProfile: UserProfile? = null
    /**
     * Set true when a switch succeeds or a password is confirmed, and cleared once the switch
     * finishes or fails; updateLastUser reads it to choose between opening the landing page and
     * reloading the profile list.
     */
    var pendingSwitch = false
    /**
     * Holds the latest switch subscription so the next switchProfile call can dispose it before
     * starting, which leaves at most one switch running.
     */
    private var switchObserver: ConsumerSingleObserver<*>? = null
    val profileLiveData =
        userRepository.profileDataSource.userStorage.observeUser().map { user ->
            user
        }
    /**
     * Defaults used until ON_CREATE loads the real settings, and again if that request fails.
     */
    var profileSettings = ProfileSettings(true, true, 5)
    var lastSelectedPosition = LastSelectedPositionData(0, 0)

    private val lazyValue by lazy(LazyThreadSafetyMode.NONE) {
        mutableMapOf<String, LastSelectedPositionData>()
    }

    /**
     * The selector picks each row's presenter by the row's class, so adding a new row type needs a
     * matching addClassPresenter entry here.
     */
    val rowsAdapter = run {
        val selector =
            ClassPresenterSelector().apply {
                addClassPresenter(ListRow::class.java, ListRowPresenter(1, false))
                addClassPresenter(BannerRow::class.java, SimpleRowPresenter())
                addClassPresenter(FilterRow::class.java, SimpleRowPresenter())
                // Category rows show no shadow and no selection effect.
                addClassPresenter(
                    CategoryRow::class.java,
                    CategoryRowPresenter(2, false).apply {
                        shadowEnabled = false
                        selectEffectEnabled = false
                    },
                )
            }
        ArrayObjectAdapter(selector)
    }

    val eventLiveData = MutableLiveData<Any>()

    /**
     * The menu and PIN state are loaded to completion first, because the call suspends; only then
     * is the default menu item opened as the landing page.
     */
    suspend fun toLandingPage() {
        menuZapper.loadMenuAndSetPinState()
        menuNavigationController.openDefaultMenuItem(toLanding = true)
    }

    /**
     * Fetches the current profile after an optional delay, then loads the profile list when no
     * switch is pending (a pending switch ends on the landing page below; loadContent would throw,
     * so loadProfiles is used).
     */
    fun updateLastUser(delay: Long) {
        // The chain stores the fetched profile and then emits the value of pendingSwitch at that
        // moment, so the callback runs loadProfiles only when no switch is pending. Because the
        // delay is applied after subscribeOn, the result is held back by the given milliseconds.
        // For example, onPasswordConfirmed sets the flag and calls this with 0. The callback then
        // gets true and skips the list, and doFinally clears the flag and opens the landing page.
        w3_2
            .E(
                { switched: Boolean ->
                    if (!switched) loadProfiles()
                },
                userRepository.profileDataSource.api
                    .requestUserProfile()
                    .map { profile -> profile.also { userProfile = it } }
                    .map { pendingSwitch }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .doOnSuccess { lastSelectedPosition = LastSelectedPositionData(0, 0) }
                    .doFinally {
                        // doFinally also runs on error, so a pending switch still reaches the
                        // landing page even when the profile request fails.
                        if (pendingSwitch) {
                            pendingSwitch = false
                            viewModelScope.launch { toLandingPage() }
                        }
                    },
            ).also(disposables::add)
    }

    fun switchProfile(
        profileItem: ProfileItem,
        delay: Long,
    ) {
        // Disposing the earlier subscription stops a previous switch from landing after this one
        // starts.
        switchObserver?.dispose()
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        // The timeout wraps the request and the delay together, so both must finish within 1500
        // ms. If the request takes 2000 ms, the chain fails, the error handler clears
        // pendingSwitch, and no landing happens. Likewise, any delay of 1500 ms or more always
        // ends in that error.
        userRepository
            .switchProfile(profileItem.id, "")
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .delay(delay, TimeUnit.MILLISECONDS)
            .doOnSuccess { pendingSwitch = true }
            .timeout(1500L, TimeUnit.MILLISECONDS)
            .map { profile -> profile to userRepository.profileDataSource.userStorage.user }
            .map { (profile, user) ->
                runBlocking {
                    // runBlocking holds the IO thread until the suspend age check returns; the
                    // stored user is then copied with the verified profile's verifiedAge.
                    val verifiedProfile = ageVerificationUseCase.confirmVerifiedAgeAutomaticallyFromProfile(profile)
                    user!!.copy(verifiedAge = verifiedProfile.verifiedAge)
                }
            }
            .map { user -> user.also { pendingSwitch = false } }
            .map { user ->
                viewModelScope.launch {
                    decreaseSpeedExperimentUseCase.decreaseSpeedRepository.memberCache.clear()
                    updateDecreasePlaybackSpeedMembers()
                }
                user
            }
            .observeOn(scheduler)
            .subscribe(
                { viewModelScope.launch { toLandingPage() } },
                { pendingSwitch = false },
            )
            .also(disposables::add)
            .also { observer ->
                switchObserver = observer as ConsumerSingleObserver<*>
            }
    }

    /**
     * Events other than create, start and destroy are ignored.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A failed settings request falls back to the same defaults as the field's initial
                // value.
                userRepository.profileDataSource.api
                    .requestProfileSettings()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                        { settings -> profileSettings = settings },
                        { profileSettings = ProfileSettings(true, true, 5) },
                    )
                    .also(disposables::add)
            }

            // Every start reloads the current user with no delay, which also refreshes the profile
            // list when no switch is pending.
            Lifecycle.Event.ON_START -> updateLastUser(0L)
            // Stops every subscription added so far when the screen is destroyed.
            Lifecycle.Event.ON_DESTROY -> disposables.clear()

            else -> Unit
        }
    }

    // Not expected to be called on this view model.
    fun loadContent(withAuth: Boolean) {
        throw NullPointerException()
    }

    /**
     * Runs the decrease-speed experiment on the IO dispatcher; switchProfile calls this after
     * clearing the members cache.
     */
    private fun updateDecreasePlaybackSpeedMembers() {
        viewModelScope.launch(Dispatchers.IO) {
            decreaseSpeedExperimentUseCase()
        }
    }

    /** The account's profiles as the change-profile screen lists them; null until loaded. */
    val childProfiles = MutableLiveData<List<ChildData>?>()

    /** The rows the change-profile screen shows. */
    val lifecycleRegistry = MutableLiveData<List<ListRow>>()

    /**
     * Without this call onStateChanged never fires, and nothing loads.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /** Requests the account's profiles and publishes them as [childProfiles]. */
    fun loadProfiles() {
        // Each user is mapped through ChangeProfileLambda(this, 15) and cast to ChildData;
        // postValue is used because the result arrives on an IO thread, and errors go to
        // handleError.
        userRepository.profileDataSource
            .requestProfiles()
            .map { users -> users.map { ChangeProfileLambda(this, 15)(it) as ChildData } }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ profiles -> childProfiles.postValue(profiles) }, { throwable -> handleError(throwable) })
            .also(disposables::add)
    }

    /** The profile a switch waits on while its password is asked. */
    var pendingProfileItem: ProfileItem? = null

    /** The profile whose password the screen is to ask for, with the dialog result's listener; null once shown. */
    val passwordRequest = MutableLiveData<Pair<String, DialogResultListener>?>()

    /**
     * Leaving a kids profile: when the account asks for a password on a switch to an admin profile,
     * the switch waits for the password; otherwise it starts at once.
     */
    fun checkProfileSettings(item: ProfileItem, resultListener: DialogResultListener) {
        // When a password is required, the item is parked in pendingProfileItem and the screen is
        // asked to show the dialog; no request is made here.
        if (profileSettings.requestPasswordOnSwitchToAdmin) {
            pendingProfileItem = item
            // Uses setValue, so this must be called on the main thread.
            passwordRequest.value = item.profileId to resultListener
        } else {
            switchProfile(item, 0L)
        }
    }

    /** The password dialog switched the profile: the user and the profiles are reloaded, then the landing page opens. */
    fun onPasswordConfirmed() {
        // Setting pendingSwitch before updateLastUser makes that reload take the landing-page path
        // instead of listing profiles.
        pendingProfileItem = null
        pendingSwitch = true
        updateLastUser(0L)
    }

    /** A dialog of this screen ended with OK: the profiles are reloaded. */
    fun onResultOk() {
        // Dialogs such as create or edit may change the list, so it is fetched again.
        loadProfiles()
    }

    /**
     * The menu: one item per profile, the current profile locked, then creating a profile and
     * logging out.
     */
    fun setUpMenuItems(profiles: List<ChildData>): List<MenuItem> =
        profiles.map { profile ->
            ProfileItem(
                profile.id,
                profile.avatar.orEmpty(),
                profile.nickname,
                profile.userType,
                if (profile.id == userProfile?.id) ProfileItemState.LOCKED else ProfileItemState.UNLOCKED,
            )
        } + listOf(
            StaticItem(StaticMenuId.CREATE_PROFILE.name, resourcesProvider.getString(R.string.menu_create_profile)),
            StaticItem(StaticMenuId.LOGOUT.name, resourcesProvider.getString(R.string.settings_logout_title)),
        )

    /** Publishes [menuItems] as one row titled [title]. */
    fun createRows(menuItems: List<MenuItem>, title: String) {
        // The items are inserted from index 0 into a new adapter, and each call replaces the whole
        // row list; setValue requires the main thread.
        val itemsAdapter = ArrayObjectAdapter(MenuItemPresenter()).apply { addAll(0, menuItems) }
        lifecycleRegistry.value = listOf(ListRow(HeaderItem(title), itemsAdapter))
    }
}
