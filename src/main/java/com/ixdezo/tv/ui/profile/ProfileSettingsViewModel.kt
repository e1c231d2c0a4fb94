/*
 * Tracks the login state for the profile settings screen and exposes two account facts to it. At
 * construction it subscribes to the auth stream of authStorage on the io scheduler. It maps each
 * value through ProfileSettingsAction and hands the results and errors to further
 * ProfileSettingsAction handlers on the main thread. The subscription joins the inherited
 * disposables, and the promo code flag is read back through cachedFlag.
 */
package com.ixdezo.tv.ui.profile

import androidx.lifecycle.MutableLiveData
import fragments.SwitchProfileStatus

import auth.AuthInMemoryStorage
import app.audio.ConsumerAdapter
import com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.internal.operators.flowable.FlowableMap as y_2
import io.reactivex.internal.operators.flowable.FlowableDelaySubscriptionOther as d_2
import loader.LoaderStateHolder
import profilesettings.ProfileSettingsAction
import io.reactivex.schedulers.Schedulers
import services.AppServices
import app.user.UserSession
import app.image2.Placeholder
import app.image2.UserRoleChecker
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileSettingsViewModel(
    private val authStorage: AuthInMemoryStorage,
    val profileRepository: UserSession,
    val sessionHelper: AppServices,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    homeLoaderManager: LoaderStateHolder,
) : RowsFragmentViewModel(
    homeLoaderManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    val stateLiveData = MutableLiveData<SwitchProfileStatus>()

    var cachedFlag: Boolean? = null

    /** Whether the promo code screen opens directly: for a signed-in user; a guest goes through the promo code area's login. Unknown until the login state is read. */
    val promoCodeAvailable: Boolean?
        get() = cachedFlag

    init {
        // With a zero delay, the auth subscription starts as soon as the timer fires on the
        // computation scheduler.
        scheduleAuthCheck(0L)
    }

    // Subscribes to auth updates once a timer of [delay] milliseconds has fired
    fun scheduleAuthCheck(delay: Long) {
        // The delayed-subscription operator waits for the timer to emit before it subscribes to
        // observeAuth. With a delay of 500, for example, the first auth value can arrive no sooner
        // than half a second after the call.
        val authUpdates = d_2(authStorage.observeAuth(), Flowable.timer(delay, java.util.concurrent.TimeUnit.MILLISECONDS, Schedulers.computation())).subscribeOn(Schedulers.io())
        val disposable = y_2(authUpdates, MultiCallbackAdapter(ProfileSettingsAction(this, 0), 29))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerAdapter(28, ProfileSettingsAction(this, 1)),
                ConsumerAdapter(29, ProfileSettingsAction(this, 2)),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        // Each call adds its own subscription to the inherited container, next to any made
        // earlier.
        disposables.add(disposable)
    }

    /** Whether the signed-in profile is the account's master (admin) profile. */
    val isMasterProfile: Boolean
        get() = profileRepository.user?.isAdmin == true
}
