package app.di;

import app.channel.LivePlaybackActivityInjector;
import app.hilt.logout.LogoutInjector;
import app.playback.VodPlaybackActivityInjector;
import promoscreen.PromocodeActivityInjector;
import app.settings.webview.WebViewComponent;
import app.splash.SplashInjector;
import app.state4.SubscriptionRepository;
import app.ui.compose3.ContentInjector;
import ui.tv.peltavio.FragmentInjector;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.internal.GeneratedComponent;
import factories.RepositoryFactory;
import groups.ContentGroupInjector;
import groups.ContentItemInjector;
import home.lifecycle.MainActivityInjector;
import component.ComponentProvider;
import menu.MenuInjector;
import preconditions.Checks;
import providers.ProviderMapFactory;

public final class ViewModelComponent
    implements FragmentInjector,
        LivePlaybackActivityInjector,
        VodPlaybackActivityInjector,
        LogoutInjector,
        MainActivityInjector,
        PromocodeActivityInjector,
        MenuInjector,
        WebViewComponent,
        SplashInjector,
        ComponentProvider,
        ContentInjector,
        ContentGroupInjector,
        ContentItemInjector,
        GeneratedComponent {
  public final AppComponent appComponent;

  public final ViewModelComponent self = this;

  public final SessionComponent sessionComponent;

  public ViewModelComponent(
      AppComponent appComponentParam,
      SessionComponent sessionComponentParam) {
    this.appComponent = appComponentParam;

    this.sessionComponent = sessionComponentParam;
  }

  public SubscriptionRepository createViewModelFactory() {
    Checks.checkNonNegative(85, "expectedSize");
    com.google.common.collect.r_2 builder = new com.google.common.collect.r_2(85);
    builder.b("com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingViewModel", true);
    builder.b("com.selletix.presentation.tv.updater.ui.AppUpdaterViewModel", true);
    builder.b("com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel", true);
    builder.b("com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel", true);
    builder.b("com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel", true);
    builder.b("com.ixdezo.tv.ui.crew.CastAndCrewViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel", true);
    builder.b("com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.devsettings.DevSettingsViewModel", true);
    builder.b("com.selletix.presentation.tv.error.core.DrmErrorViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel", true);
    builder.b("com.ixdezo.tv.ui.filters.result.FilterResultViewModel", true);
    builder.b("com.ixdezo.tv.ui.filters.FilterViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.grid.view_model.GridViewModel", true);
    builder.b("com.ixdezo.tv.ui.search.history.HistoryViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.home.HomeViewModel", true);
    builder.b("com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.language.LanguageViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.LivePlaybackFlowViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.logout.LogoutViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.MainActivityViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.browser.menu.pinned_menu.MenuPinnedViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.gallery.OnlineTvViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.list.PackageListViewModel", true);
    builder.b("com.selletix.presentation.tv.parental.control.core.ParentalControlViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.payment.PaymentDialogViewModel", true);
    builder.b("com.selletix.presentation.tv.payment.core.methods.PaymentMethodsViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel", true);
    builder.b("com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel", true);
    builder.b("com.ixdezo.tv.ui.profile.ProfileSettingsViewModel", true);
    builder.b("com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel", true);
    builder.b("com.ixdezo.tv.ui.promocode.PromocodeViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel", true);
    builder.b("tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel", true);
    builder.b("com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel", true);
    builder.b("com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel", true);
    builder.b("com.ixdezo.tv.ui.search.SearchViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel", true);
    builder.b("com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel", true);
    builder.b("com.ixdezo.tv.ui.filters.sorting.SortingViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel", true);
    builder.b("com.ixdezo.tv.ui.splashscreen.SplashActivityViewModel", true);
    builder.b("com.ixdezo.tv.ui.splashscreen.SplashViewModel", true);
    builder.b("com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel", true);
    builder.b("com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel", true);
    builder.b("com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.list.deprecated.SubscriptionListViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel", true);
    builder.b("com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel", true);
    builder.b("com.selletix.presentation.tv.playback.ui.vod.VodViewModel", true);
    ImmutableMap<String, Boolean> map;
    map = builder.a(true);
    ProviderMapFactory hiltViewModelMapProviderFactory;
    hiltViewModelMapProviderFactory = new ProviderMapFactory(map);
    final RepositoryFactory viewModelCImpl;
    viewModelCImpl = new RepositoryFactory(25, this.appComponent, this.sessionComponent);
    return new SubscriptionRepository(hiltViewModelMapProviderFactory, viewModelCImpl);
  }
}
