/*
 * Turns banner button clicks into navigation actions posted on buttonActionChannel, records splash
 * closes, and routes incoming deep links through a DeepLinkViewModelDelegate built on the same
 * deep-link use case. Button clicks are resolved on the IO dispatcher. A content group needs a
 * server lookup before its action can be posted. Whenever the delegate reports a non-null pending
 * action, emptyBannerChannel receives the empty banner. Rx subscriptions go into the base class's
 * disposables and are released in onCleared, together with the delegate's scope.
 */
package com.ixdezo.tv.ui.main.big_screen

import app.deeplink.model.DeepLinkActionWithParams
import analytics2.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import banner.GetBannerUseCase
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkViewModelDelegate
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.model.banner.BannerAssetType
import com.ixdezo.android.domain.model.banner.BannerButton
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ContentAreaAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ContentGroupAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.EmptyAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.LiveChanelAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.MovieAndTVShowAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ProductAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.SportEventAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.StartPageSelectionAction
import com.brimetec.data.banner.AuthorizedUserBannerActionUseCase
import com.brimetec.data.content_group.ContentGroupInfoUseCase
import com.brimetec.data.local.ProfileManager
import app.content.flow.ContentAreaFlowFactory
import playback.PlaybackViewModelContract
import app.vast.model.VastPairData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import banner.BannerMapper
import screens.SettingsTarget as CustomerPageType
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.deeplink.DeepLinkValidator

class BigScreenViewModel(
    val getBannerUseCase: GetBannerUseCase,
    val authorizedUserBannerActionUseCase: AuthorizedUserBannerActionUseCase,
    private val contentGroupInfoUseCase: ContentGroupInfoUseCase,
    private val deepLinkUseCase: DeepLinkHandleUseCase,
    private val bannerMapper: BannerMapper,
    val profileManager: ProfileManager,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    configFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    val analyticsManager: AnalyticsLogger
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    configFlowFactory,
    menuNavigationController,
),
    PlaybackViewModelContract {

    /**
     * Built on the same deepLinkUseCase that checkForDeeplink calls.
     */
    val deepLinkDelegate = DeepLinkViewModelDelegate(deepLinkUseCase)

    /**
     * Receives TVBanner.EmptyTVBanner from the init block each time a deep link action becomes
     * pending. It is written with postValue, so observers see only the latest value.
     */
    val emptyBannerChannel = MutableLiveData<TVBanner>()
    /**
     * Carries the action that processClick resolves. It is written with postValue because
     * processClick runs on the IO dispatcher, and a content group's action is written later, from
     * the Rx callback.
     */
    val buttonActionChannel = MutableLiveData<BigScreenBannerButtonAction>()

    /**
     * Null values are dropped, and collection runs in viewModelScope, so it stops when the view
     * model is cleared.
     */
    init {
        // Every matching emission of the deep link delegate resets the banner to the empty one
        deepLinkDelegate.pendingAction
            .filter { it != null }
            .onEach { emptyBannerChannel.postValue(TVBanner.EmptyTVBanner) }
            .launchIn(viewModelScope)
    }

    /**
     * These PlaybackViewModelContract overrides only forward to the delegate.
     */
    override fun startDeepLinkFlow() = deepLinkDelegate.startDeepLinkFlow()
    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) {
        deepLinkDelegate.completeDeepLinkFlow(action)
    }

    override fun getDeepLinkState() = deepLinkDelegate.deepLinkState

    /**
     * A null bannerId skips both the analytics event and the server call. The event is sent for
     * every profile, but bannerCloseClick runs only when the active profile is logged in. Its
     * subscription ignores both completion and error, and its disposable is kept so onCleared can
     * drop it.
     */
    fun closeSplash(bannerId: String?) {
        if (bannerId != null) {
            analyticsManager.sendEvent(VastPairData(
                "splash_close",
                "splash_id" to bannerId
            ))

            if (profileManager.active.isLoggedIn) {
                authorizedUserBannerActionUseCase.bannerCloseClick(bannerId)
                    .applyIoMainCompletable()
                    .subscribe({}, {})
                    .apply { disposables.add(this) }
            }
        }
    }

    /**
     * The validity flag is computed from the normalized link, and checkDeepLink receives the same
     * normalized link.
     */
    fun checkForDeeplink(link: String) {
        // Replace the pattern to match expected deep link format (...://)
        val normalizedLink = link
            .replace("://", ":/")
            .replace(":/", "://")

        deepLinkUseCase.deepLinkState.deepLinkIsValid = DeepLinkValidator.isValidDeepLink(normalizedLink)

        // Runs in viewModelScope, so a check still in progress is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            deepLinkUseCase.checkDeepLink(normalizedLink)
        }
    }

    /**
     * Runs on Dispatchers.IO. A null button matches no typed branch and posts EmptyAction. A typed
     * branch whose button has no entityId yields null, so nothing is posted.
     */
    fun processClick(tvBannerButton: BannerButton?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: BigScreenBannerButtonAction? = when {
                // Checked first, so a button whose mapped target is START_PAGE gives
                // StartPageSelectionAction whatever its asset type is. Movies and TV shows share
                // one action type.
                tvBannerButton?.let { BannerMapper.mapButton(it) }?.target == CustomerPageType.START_PAGE -> {
                    StartPageSelectionAction
                }
                tvBannerButton?.bannerAssetType == BannerAssetType.MOVIE
                        || tvBannerButton?.bannerAssetType == BannerAssetType.TV_SHOW -> {

                    tvBannerButton?.entityId?.let {
                        MovieAndTVShowAction(it)
                    }
                }

                tvBannerButton?.bannerAssetType == BannerAssetType.SPORT_EVENT -> {
                    tvBannerButton?.entityId?.let {
                        SportEventAction(it)
                    }
                }

                tvBannerButton?.bannerAssetType == BannerAssetType.CONTENT_GROUP -> {
                    // A missing entityId ends the coroutine here without posting anything.
                    val contentGroupId = tvBannerButton?.entityId ?: return@launch

                    // The action needs the id returned by this lookup, so it is posted from the
                    // subscription. Success posts ContentGroupAction with the group id and the
                    // result's id, and an error posts EmptyAction.
                    contentGroupInfoUseCase
                        .getContentGroupAssetsByContentGroupId(contentGroupId, "UNDEFINED")
                        .applyIoMainObservable()
                        .subscribe({ seGroupAssetGroups ->
                            val contentGroupAction =
                                ContentGroupAction(contentGroupId, seGroupAssetGroups.id)
                            buttonActionChannel.postValue(contentGroupAction)
                        }, {
                            buttonActionChannel.postValue(EmptyAction)
                        })
                        .apply { disposables.add(this) }

                    // Returning null keeps the final postValue from posting for this branch, since
                    // the subscription posts instead.
                    null
                }

                tvBannerButton?.bannerAssetType == BannerAssetType.CONTENT_AREA -> {
                    tvBannerButton?.entityId?.let {
                        ContentAreaAction(it)
                    }
                }

                tvBannerButton?.bannerAssetType == BannerAssetType.PRODUCT -> {
                    tvBannerButton?.entityId?.let {
                        ProductAction(it)
                    }
                }

                tvBannerButton?.bannerAssetType == BannerAssetType.LIVE_CHANNEL -> {
                    tvBannerButton?.entityId?.let {
                        LiveChanelAction(it)
                    }
                }

                else -> {
                    // Reached for a null button or for an asset type that no branch above handles.
                    EmptyAction
                }
            }

            result?.let { buttonActionChannel.postValue(it) }
        }
    }

    /**
     * Clears the Rx subscriptions kept by closeSplash and processClick. It also cancels the scope
     * the delegate owns, so the delegate's deep-link work ends with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        deepLinkDelegate.scope.cancel()
    }
}
