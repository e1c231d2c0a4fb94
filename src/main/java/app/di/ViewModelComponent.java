/*
 * Acts as the activity-level component: it holds the app and session components, creates builders
 * for fragment components, and produces the view model factory that activities and their fragments
 * use. createViewModelFactory lists the fully qualified names of 85 view model classes, wraps them
 * in a map keyed by class, and pairs that map with a RepositoryFactory built from the app and
 * session components. Nothing is cached, so each request rebuilds the map and the
 * RepositoryFactory. A view model class must appear in the list under its exact current name for
 * this factory to treat it as one it creates.
 */
package app.di;

import app.channel.LivePlaybackActivityInjector;
import app.hilt.logout.LogoutInjector;
import app.playback.VodPlaybackActivityInjector;
import promoscreen.PromocodeActivityInjector;
import app.settings.webview.WebViewComponent;
import app.splash.SplashInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.compose3.ContentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.internal.GeneratedComponent;
import factories.RepositoryFactory;
import groups.ContentGroupInjector;
import groups.ContentItemInjector;
import home.lifecycle.MainActivityInjector;
import component.ComponentProvider;
import menu.MenuInjector;
import com.google.common.base.Preconditions;
import dagger.internal.LazyClassKeyMap;

/**
 * Activities reach this component through the injector interfaces; getHiltInternalFactoryFactory
 * and fragmentComponentBuilder below implement the view model entry point and the fragment builder
 * entry point.
 */
public final class ViewModelComponent
    implements FragmentComponentManager.FragmentComponentBuilderEntryPoint,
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
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent {
  /**
   * Passed unchanged into every FragmentCBuilder and RepositoryFactory this component creates.
   */
  public final AppComponent appComponent;

  public final ViewModelComponent self = this;

  /**
   * Kept so that fragment builders and view model factories created here share one
   * SessionComponent, and through it one retained lifecycle.
   */
  public final SessionComponent sessionComponent;

  /**
   * Both arguments are stored as given; nothing else is built until a builder or a factory is
   * requested.
   */
  public ViewModelComponent(
      AppComponent appComponentParam,
      SessionComponent sessionComponentParam) {
    this.appComponent = appComponentParam;

    this.sessionComponent = sessionComponentParam;
  }

  @Override
  public FragmentCBuilder fragmentComponentBuilder() {
    // Each call returns a new builder; its three arguments match the first three parameters of
    // ApplicationComponent's constructor.
    return new FragmentCBuilder(appComponent, sessionComponent, this);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates, so the activity path here and the fragment path in ApplicationComponent produce
    // their factories the same way.
    return createViewModelFactory();
  }

  /**
   * Each call rebuilds everything: the 85-entry map, its class-keyed wrapper and a new
   * RepositoryFactory.
   */
  public DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
    // 85 is the number of put calls below, through VodViewModel; the check fails only for a
    // negative size, so with this constant it always passes.
    Preconditions.checkArgument(85 >= 0, "expectedSize");
    // Sizing the builder to the exact count lets it take every entry without growing; if entries
    // are added and this number is left stale, the builder still works but may resize.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(85);
    // Keys are fully qualified class names and every value is true, so only whether a name is
    // present matters; renaming or moving a view model class means changing its string here.
    builder.put("com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingViewModel", true);
    builder.put("com.selletix.presentation.tv.updater.ui.AppUpdaterViewModel", true);
    builder.put("com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel", true);
    builder.put("com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel", true);
    builder.put("com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel", true);
    builder.put("com.ixdezo.tv.ui.crew.CastAndCrewViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel", true);
    builder.put("com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.devsettings.DevSettingsViewModel", true);
    builder.put("com.selletix.presentation.tv.error.core.DrmErrorViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel", true);
    builder.put("com.ixdezo.tv.ui.filters.result.FilterResultViewModel", true);
    builder.put("com.ixdezo.tv.ui.filters.FilterViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.grid.view_model.GridViewModel", true);
    builder.put("com.ixdezo.tv.ui.search.history.HistoryViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.home.HomeViewModel", true);
    builder.put("com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.language.LanguageViewModel", true);
    // LivePlaybackFlowViewModel and LivePlaybackViewModel are different classes in different
    // packages; lookups match the whole name, so each needs its own key.
    builder.put("com.selletix.presentation.tv.playback.ui.live.LivePlaybackFlowViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.logout.LogoutViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.MainActivityViewModel", true);
    // The order of the puts has no effect on lookups; ImmutableMap keeps insertion order only for
    // iteration.
    builder.put("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.browser.menu.pinned_menu.MenuPinnedViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.gallery.OnlineTvViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.list.PackageListViewModel", true);
    builder.put("com.selletix.presentation.tv.parental.control.core.ParentalControlViewModel", true);
    builder.put("com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel", true);
    builder.put("com.selletix.presentation.tv.payment.core.methods.PaymentMethodsViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel", true);
    builder.put("com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel", true);
    builder.put("com.ixdezo.tv.ui.profile.ProfileSettingsViewModel", true);
    builder.put("com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel", true);
    builder.put("com.ixdezo.tv.ui.promocode.PromocodeViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel", true);
    // A key does not need to share a package root with the others, because matching uses the
    // complete name.
    builder.put("tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel", true);
    builder.put("com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel", true);
    builder.put("com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel", true);
    builder.put("com.ixdezo.tv.ui.search.SearchViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel", true);
    builder.put("com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel", true);
    builder.put("com.ixdezo.tv.ui.filters.sorting.SortingViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel", true);
    builder.put("com.ixdezo.tv.ui.splashscreen.SplashActivityViewModel", true);
    // SplashActivityViewModel and SplashViewModel share a package but are separate classes, so
    // each has its own key.
    builder.put("com.ixdezo.tv.ui.splashscreen.SplashViewModel", true);
    builder.put("com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel", true);
    builder.put("com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel", true);
    builder.put("com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.list.deprecated.SubscriptionListViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel", true);
    builder.put("com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel", true);
    builder.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel", true);
    // This is the last of the 85 entries; adding an entry anywhere in the list also means raising
    // the expected size above.
    builder.put("com.selletix.presentation.tv.playback.ui.vod.VodViewModel", true);
    ImmutableMap<String, Boolean> map;
    // buildOrThrow throws IllegalArgumentException if a name was put twice, so a duplicate entry
    // fails on the first factory request, not at compile time.
    map = builder.buildOrThrow();
    java.util.Map<Class<?>, Boolean> hiltViewModelMapProviderFactory;
    // LazyClassKeyMap answers a lookup by Class through that class's name, so none of the listed
    // classes has to be loaded while the map is built.
    hiltViewModelMapProviderFactory = LazyClassKeyMap.of(map);
    final RepositoryFactory viewModelCImpl;
    // The RepositoryFactory receives 25 together with the app and session components; a new one is
    // made on each call, so factories from separate calls share no RepositoryFactory.
    viewModelCImpl = new RepositoryFactory(25, this.appComponent, this.sessionComponent);
    // The returned object pairs the class-keyed map with the RepositoryFactory; both
    // getHiltInternalFactoryFactory methods in this document return what this line builds.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(hiltViewModelMapProviderFactory, viewModelCImpl);
  }
}
