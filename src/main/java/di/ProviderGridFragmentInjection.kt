package di

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager
import app.errors.ErrorPresenter
import toast.ToastEmitter

/**
 * What the grid screens get injected together (each screen's fragment component): the home
 * navigation, the toast emitter, the pinned menu state, the error presenter of the screen's
 * failures, the analytics navigation listener, the grid item info panel (one per screen, as it
 * follows that screen's lifecycle) and the animation settings the grid reads.
 */
class ProviderGridFragmentInjection(
    val homeContentNavigation: HomeContentNavigation,
    val toastEmitter: ToastEmitter,
    val pinnedMenuListener: PinnedMenuListener,
    val errorPresenter: ErrorPresenter,
    val analyticsListener: AnalyticsNavigationEventListener,
    val gridInfoManager: GridItemInfoLayoutManager,
    val animationSettingPreferences: AnimationSettingPreferencesImpl,
)
