package homegrid

import app.adapters.GridRowWidgetFactory
import app.preview2.WidgetDelegate
import app.row.ContentAreaHolder as GridLastZappedAreaIdHelper
import app.tv.navigation.NavigationController as MainNavigator
import com.brimetec.data.content.ContentAreaTvRepositoryImpl as ContentAreaTvRepository
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl as AnimationSettingPreferences
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridFocusHelper
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import errors.ErrorHandler
import eventwidgets.EventItemWidget
import gridadapters.GridAdapterFactory
import gridmedia.GridChannelStreamManager
import gridwidgets.AreaBannerItemWidget
import gridwidgets.BlankRowWidget
import gridwidgets.ContentGroupItemWidget
import gridwidgets.HorizontalMenuWidget
import gridwidgets.PromoZoneItemWidget
import gridwidgets.SecurityModeWidget
import gridwidgets.ShowMoreItemWidget
import payment.PaymentState as PromoOrderIdProvider
import player.controller.PlaybackController as PlayerController
import prefs.PreferenceUseCase
import previews.PreviewPlayerFactory
import promocodes.PromoCodeHelper

class HomeGridController(
    val gridLastZappedAreaIdHelper: GridLastZappedAreaIdHelper,
    val gridFocusHelper: GridFocusHelper,
    val animationSettingPreferences: AnimationSettingPreferences,
    val homeLoaderManager: HomeLoaderManager,
    val promozoneManager: PromozoneManager,
    val contentAreaRepository: ContentAreaTvRepository,
    val homeNavigator: HomeContentNavigation,
    val mainNavigator: MainNavigator,
    val gridAdapterFactory: GridAdapterFactory,
    val gridRowWidgetFactory: GridRowWidgetFactory,
    val pinnedMenuListener: PinnedMenuListener,
    val errorHandler: ErrorHandler,
    val analyticsNavigationEventListener: AnalyticsNavigationEventListener,
    val promoOrderIdProvider: PromoOrderIdProvider,
    val promoCodeHelper: PromoCodeHelper,
    val contentGroupItemWidget: ContentGroupItemWidget,
    val blankRowWidget: BlankRowWidget,
    val promoZoneItemWidget: PromoZoneItemWidget,
    val horizontalMenuWidget: HorizontalMenuWidget,
    val showMoreItemWidget: ShowMoreItemWidget,
    val areaBannerItemWidget: AreaBannerItemWidget,
    val eventItemWidget: EventItemWidget,
    val widgetDelegate: WidgetDelegate,
    val securityModeWidget: SecurityModeWidget,
    val playerController: PlayerController,
    val gridChannelStreamManager: GridChannelStreamManager,
    val settingsPreferenceUseCase: PreferenceUseCase,
    val previewPlayerFactory: PreviewPlayerFactory
)
