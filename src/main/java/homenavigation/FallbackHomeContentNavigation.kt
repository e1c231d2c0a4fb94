/*
 * Routes home-screen navigation requests to a primary HomeContentNavigation and repeats the same
 * request on a NavigationController whenever the primary call throws. Each primary call is wrapped
 * in runCatching, so its exception never reaches the caller. An exception from the fallback does
 * propagate. Details and back requests skip the primary and always go straight to the controller.
 */
package homenavigation

import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import app.tv.navigation.NavigationController
import events.ToastEvent
import live.playback.LivePlaybackData
import live.playback.NavigationTarget

class FallbackHomeContentNavigation(
    val primaryNavigation: HomeContentNavigation,
    val fallbackNavigation: NavigationController
) : NavigationTarget {

    override fun openContent(
        id: String,
        title: String?,
        position: Int,
        isStartPage: Boolean,
        isStartOverInitial: Boolean,
        contentGroupType: ContentGroup.Type,
        needLoginTipsDialog: Boolean
    ) {
        // runCatching catches any Throwable, including one thrown after the primary has partly
        // acted, so both targets may act on one request.
        runCatching {
            primaryNavigation.showContentGroup(
                id,
                title,
                position,
                isStartPage,
                isStartOverInitial,
                contentGroupType,
                needLoginTipsDialog
            )
        }.onFailure {
            // The fallback gets exactly the same arguments, so the two paths differ only in which
            // object handles the request.
            fallbackNavigation.openContent(
                id,
                title,
                position,
                isStartPage,
                isStartOverInitial,
                contentGroupType,
                needLoginTipsDialog
            )
        }
    }

    override fun openPlayer(liveData: LivePlaybackData, origin: PlayEventOrigin?, area: ContentArea?) {
        runCatching {
            // Live playback tries playLiveChannel first and reaches the controller's openPlayer
            // only on failure.
            primaryNavigation.playLiveChannel(liveData, origin, area)
        }.onFailure {
            fallbackNavigation.openPlayer(liveData, origin, area)
        }
    }

    override fun openDetails(data: ToastEvent?) {
        fallbackNavigation.openDetails(data)
    }

    override fun goBack() {
        fallbackNavigation.goBack()
    }

    override fun openHome() {
        runCatching {
            // A home request goes to the primary's playVideo, and only a failure there reaches the
            // controller's openHome.
            primaryNavigation.playVideo()
        }.onFailure {
            fallbackNavigation.openHome()
        }
    }

    override fun openLogin(loginType: LoginNavigatorType, intent: RestoreIntent?) {
        runCatching {
            // Login first tries showChooseAuthType with the same type and restore intent.
            primaryNavigation.showChooseAuthType(loginType, intent)
        }.onFailure {
            fallbackNavigation.openLogin(loginType, intent)
        }
    }
}
