/*
 * Holds the home grid's collaborators as 28 public read-only properties and runs nothing itself:
 * construction only stores them. Most of its types are import aliases, so a parameter's type name
 * is not the declared class. For example, PlayerController is
 * player.controller.PlaybackController, GridLastZappedAreaIdHelper is app.row.ContentAreaHolder,
 * and contentAreaRepository has the concrete ContentAreaTvRepositoryImpl rather than an interface.
 * Before swapping an argument, check its alias in the imports.
 */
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
import widget.list.ListWidget as EventItemWidget
import gridadapter.GridAdapterFactory
import gridmedia.GridChannelStreamManager
import rows.TvAreaBannerAdapter as AreaBannerItemWidget
import rows.ChannelRow as BlankRowWidget
import rows.SeriesRow as ContentGroupItemWidget
import rows.RecentRow as HorizontalMenuWidget
import rows.PromoZoneWidget as PromoZoneItemWidget
import rows.HistoryRow as SecurityModeWidget
import rows.WatchlistRow as ShowMoreItemWidget
import payment.PaymentState as PromoOrderIdProvider
import player.controller.PlaybackController as PlayerController
import prefs.PreferenceUseCase
import previews.PreviewPlayerFactory
import promocodes.PromoCodeHelper

/**
 * Seven of the row widgets come from the rows package under other names, for example
 * ShowMoreItemWidget is rows.WatchlistRow and SecurityModeWidget is rows.HistoryRow.
 * EventItemWidget is widget.list.ListWidget. Arguments that share an underlying class would
 * compile if swapped, so callers must pass them in this order. Every property is a val, so its
 * holder cannot replace a collaborator after construction.
 */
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
