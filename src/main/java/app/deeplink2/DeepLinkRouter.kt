/*
 * Routes a deep-link action to navigation or playback, and its Boolean result tells whether the
 * action was taken as handled here. Content-group and live-channel actions open or play their
 * target and return true. The start-page live action plays the login-tips stream but still returns
 * false. A LiveCA action returns false without doing anything. Any other action opens home only
 * the first time, as tracked by errorShown, and returns false.
 */
package app.deeplink2

import app.deeplink.handler.FilterPredicate
import app.deeplink.model.DeepLinkActionWithParams
import app.tv.support.AppHelpers
import live.playback.LivePlaybackData
import app.tv.navigation.NavigationController
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.content.ContentGroup
import loader.LoaderStateHolder

class DeepLinkRouter(
    val navigator: NavigationController,
    loaderStateHolder: LoaderStateHolder
) : FilterPredicate {
    /**
     * Once the home fallback has run, this stays true for the life of this router, so later
     * unknown actions on the same instance return false without navigating.
     */
    var errorShown = false

    override fun test(deepLinkAction: DeepLinkActionWithParams): Boolean {
        return when (val action = deepLinkAction.action) {
            is DeepLinkAction.ContentGroupAction -> {
                AppHelpers.openContentGroupWithDefaults(
                    navigator,
                    action.contentGroupId,
                    action.contentGroupName,
                    ContentGroup.Type.OTHER,
                    false, 0
                )
                true
            }
            is DeepLinkAction.LiveChanelAction -> {
                // Only the live id comes from the action; the other two playback fields get null
                // and an empty string.
                val data = LivePlaybackData(AssetId(action.liveId), null, "")
                AppHelpers.playWithDefaults(
                    navigator,
                    data,
                    PlayEventOrigin.Outside.BigScreenBanner,
                    null, 0
                )
                true
            }
            is DeepLinkAction.StartPageLiveAction -> {
                AppHelpers.playWithDefaults(
                    navigator,
                    LivePlaybackData.LOGIN_TIPS,
                    PlayEventOrigin.Outside.GrandmaRegime,
                    null, 0
                )
                false
            }
            is DeepLinkAction.LiveCAAction -> false
            else -> {
                // Fall back to the home screen only once
                if (!errorShown) {
                    navigator.openHome()
                    errorShown = true
                }
                false
            }
        }
    }
}
