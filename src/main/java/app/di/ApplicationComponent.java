/*
 * Builds the per-fragment dependency graph and fills the fields of player-content fragments on
 * request. Construction stores the app component, the ViewModelComponent and the Fragment, then
 * runs initialize, which gives each of seven provider fields its own DoubleCheckProvider around a
 * BindingFactory. The live and vod inject methods first run one shared routine for the fields both
 * fragment types have, then set their own. Most values are pulled from providers on appComponent
 * and cast to the field's type; a few objects are created new for each fragment.
 */
package app.di;

import app.subscription.payment.ViewFactory;
import presenters.ScreenPresenter;
import javax.inject.Provider;
import java.util.List;
import app.adapters.GridRowWidgetFactory;
import app.preview2.WidgetDelegate;
import app.ui.preview.ViewWidthSync;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager;
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment;
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentFragment;
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentFragment;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager;
import errors.ErrorHandler;
import gridadapter.GridAdapterFactory;
import rows.FeaturedRow;
import rows.SearchRow;
import rows.SeriesRow;
import rows.TopRow;
import app.injection.DoubleCheckProvider;
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesUseCase;

/**
 * Each name here is an injector or entry-point interface that callers reach this object through,
 * so implementing one means providing every method it declares; the live and vod player-content
 * inject methods below are two such implementations.
 */
public final class ApplicationComponent
    implements ui.auth.AuthDialogFragmentInjector,
        app.leanback.ComponentHolder,
        app.settings.chooser.ComponentHolder,
        app.hilt.home.ComponentEntryPoint,
        app.subscription3.DialogComponentEntryPoint,
        app.dispatch9.FragmentEntryPoint,
        app.hilt.home.HomeFragmentEntryPoint,
        fragments.HomeRowsEntryPoint,
        app.dialog.injection.InfoDialogBase_GeneratedInjector,
        app.payment.base.PaymentBaseFragment_GeneratedInjector,
        app.dispatch9.ProfilePasswordEntryPoint,
        ui.restricted.PinCodeCallback,
        fragments.ProfileSettingsEntryPoint,
        app.superpower.dialog.AlternateSuperPowerDialogInjector,
        settings.AnimationSettingChooseEntryPoint,
        ui.tv.peltavio.BasePeltaVioFragmentInjector,
        ui.tv.fragment.BaseTvFragmentInjector,
        tariff.ui.FragmentEntryPoint,
        ui.tv.catfish.CatfishFragmentInjector,
        ui.auth.ChangeAuthPasswordFragmentInjector,
        app.payment.ui3.DialogInjector,
        app.epg.parcel.EPGChannelsFragmentInjector,
        gridinjector.HomeGridFragmentInjector,
        tariff.ui.NotPayedDialogEntryPoint,
        galleryinjector.OnlineTvFragmentInjector,
        app.focus.ParentalControlEntryPoint,
        app.peltavio.navigation.PeltaVioEventsFragmentInjector,
        dialog2.PopupDialogFragmentInjector,
        purchase.screen.PurchasePasswordInjector,
        app.advertising.QrCodeDialogEntryPoint,
        app.advertising.DownloadsDialogTag,
        app.qrcode.dialog2.QrCodeDialog_GeneratedInjector,
        app.unsubscribe.web.QrCodeFragmentInjector,
        app.qrcode.fragment.QrCodeFragment_GeneratedInjector,
        dialog2.RightMenuDialogFragmentInjector,
        injection.ShowMoreAssetsFragmentInjector,
        leanback.subscription.SubscriptionFragmentInjector,
        app.dialog.injection.SuggestionPromoDialogBase_GeneratedInjector,
        app.superpower.dialog.SuperPowerDialogInjector,
        app.payment.base.UpaPaymentBaseFragment_GeneratedInjector,
        home.MainFragmentInjector,
        app.playback.VodPlaybackFragmentInjector,
        app.tv.dispatch.LivePlaybackFragmentInjector,
        app.splash.SplashComponentEntryPoint,
        bigscreen.BigScreenFragmentInjector,
        app.ui.callbacks.AssetMoreInfoFragment_GeneratedInjector,
        com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentFragment_GeneratedInjector,
        com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentFragment_GeneratedInjector,
        ui.tv.peltavio.FragmentComponent,
        app.ui.compose3.FragmentComponent,
        app.epg2.FragmentComponent,
        app.qrlogin.QrCodeLoginInjector,
        app.hilt.logout.HiltComponentOwner,
        app.compose.layout.LayoutMarker,
        app.tv.reconnect.CheckConnectionEntryPoint,
        app.tv.reconnect.SpeedTestDialogEntryPoint,
        app.tv.reconnect.SpeedTestEntryPoint,
        app.subscription2.SubscriptionDetailsEntryPoint,
        app.player.settings.SettingsDialogInjector,
        app.epg.days.EpgDaysComponent,
        app.ui.qrcode.QrCodeDialogFragmentInjector,
        crewdi.CastAndCrewGridFragment_GeneratedInjector,
        detailsdi.AssetDetailsGridFragment_GeneratedInjector,
        filterresult.FilterResultMarker,
        app.advertising.DownloadsDialogTarget,
        app.ui.hilt.SearchComponentHolder,
        app.ui.hilt.LeanbackComponentHolder,
        app.sportevent.listeners.SportEventMarker,
        dagger.hilt.internal.GeneratedComponent,
        app.payment3.Marker,
        app.payment3.Listener,
        app.payment3.Observer,
        app.subscription.payment.ComponentHost,
        app.dialog3.CardUnsubscribeDialogInjector,
        app.peltavio.ContentGroupsInjector,
        app.tv.cards.HiltEntryPoint,
        app.payment.compose.PaymentMethodsInjector,
        hilt.base.ComponentMarker,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent {
  // Nearly every value the inject methods assign comes from this component, which is set once in
  // the constructor.
  public final AppComponent appComponent;

  // Kept so getHiltInternalFactoryFactory can build fragment view model factories from the
  // activity-level component.
  public final ViewModelComponent viewModelComponent;

  // The seven provider fields are public and not final; initialize assigns all of them during
  // construction, so they are non-null once the constructor returns.
  public Provider providerOne;

  public Provider providerTwo;

  public Provider providerThree;

  public Provider providerFour;

  public Provider providerFive;

  public Provider peltaVioStateHolder;

  public Provider settingsPreviewStateProvider;

  // Holds the Fragment instance this graph was built for; being final, it is never replaced.
  public final androidx.fragment.app.Fragment fragmentActivity;

  // The inject methods and getHiltInternalFactoryFactory dereference appComponent and
  // viewModelComponent without checks, so both arguments must be non-null.
  public ApplicationComponent(
      AppComponent appComponentParam,
      SessionComponent sessionComponentParam,
      ViewModelComponent viewModelComponentParam,
      ScreenPresenter presenter,
      ViewFactory factory,
      GetEpisodesUseCase contentGroupUseCase,
      androidx.fragment.app.Fragment activity) {
    this.appComponent = appComponentParam;

    this.viewModelComponent = viewModelComponentParam;

    this.fragmentActivity = activity;

    // initialize runs last, so each BindingFactory receives this only after appComponent,
    // viewModelComponent and fragmentActivity are set; calling it earlier would hand out a
    // component whose final fields are still null.
    initialize(presenter, factory, contentGroupUseCase, activity);
  }

  // A fragment's view models come from the same factory as its activity's.
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new factory, including a fresh 85-entry class-name map, because
    // createViewModelFactory keeps no cache.
    return viewModelComponent.createViewModelFactory();
  }

  private void initialize(final ScreenPresenter presenterParam, final ViewFactory factoryParam,
      final GetEpisodesUseCase contentGroupUseCaseParam,
      final androidx.fragment.app.Fragment activityParam) {
    // Each provider gets its own BindingFactory, built with this component, a distinct second
    // argument from 0 to 6 and a third argument of 0; the wrappers are created once per component,
    // so all gets on one field go through one wrapper.
    this.providerOne = DoubleCheckProvider.of(new BindingFactory(this, 0, 0));

    this.providerTwo = DoubleCheckProvider.of(new BindingFactory(this, 1, 0));

    this.providerThree = DoubleCheckProvider.of(new BindingFactory(this, 2, 0));

    this.providerFour = DoubleCheckProvider.of(new BindingFactory(this, 3, 0));

    this.providerFive = DoubleCheckProvider.of(new BindingFactory(this, 4, 0));

    this.peltaVioStateHolder = DoubleCheckProvider.of(new BindingFactory(this, 5, 0));

    this.settingsPreviewStateProvider = DoubleCheckProvider.of(new BindingFactory(this, 6, 0));
  }

  @Override
  public void injectLivePlayerContentFragment(LivePlayerContentFragment fragment) {
    // Shared fields are set first, then the live-only ones; no field is written twice.
    injectPlayerContentFragment(fragment);
    // The live fragment takes the scroll helper through a setter, while the vod path writes the
    // field directly; gridScrollHelper() is a method call on appComponent, not a provider.
    fragment.setGridScrollHelper(appComponent.gridScrollHelper());
    // TopRow wraps the list from a separate get on gridBinderListProvider;
    // injectPlayerContentFragment makes two more gets, so whether all three see one list depends
    // on that provider.
    fragment.playerGridWidget = new TopRow((List) appComponent.gridBinderListProvider.get());
  }

  @Override
  public void injectVodPlayerContentFragment(VodPlayerContentFragment fragment) {
    injectPlayerContentFragment(fragment);
    fragment.gridScrollHelper = appComponent.gridScrollHelper();
    // If a binding yields an object of another type, the cast throws ClassCastException here,
    // during injection, rather than later when the field is used.
    fragment.errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
    fragment.controlGlueTimerManager = (ControlGlueTimerManager) appComponent.controlGlueTimerManagerProvider.get();
    // The vod grid widget comes from a provider as a FeaturedRow, while the live fragment builds a
    // TopRow; both go into a field named playerGridWidget.
    fragment.playerGridWidget = (FeaturedRow) appComponent.episodeItemWidgetProvider.get();
    fragment.seasonsItemWidget = (SearchRow) appComponent.seasonsItemWidgetProvider.get();
  }

  // Sets the eight fields reachable through AbstractPlayerContentFragment; both inject methods
  // call it before setting their own fields.
  private void injectPlayerContentFragment(AbstractPlayerContentFragment<?> fragment) {
    fragment.focusFrameManager = (ViewWidthSync) appComponent.focusFrameManagerProvider.get();
    fragment.animationPreferences = (AnimationSettingPreferencesImpl) appComponent.animationPreferencesProvider.get();
    // Created new rather than taken from a provider, so no two fragments share a layout manager.
    fragment.gridItemInfoLayoutManager = new GridItemInfoLayoutManager();
    fragment.gridAdapterFactory = (GridAdapterFactory) appComponent.gridAdapterFactoryProvider.get();
    fragment.gridRowWidgetFactory = (GridRowWidgetFactory) appComponent.gridRowWidgetFactoryProvider.get();
    // A new SeriesRow per fragment, built around one get of gridBinderListProvider; gridBinderList
    // below comes from another get.
    fragment.contentGroupItemWidget = new SeriesRow((List) appComponent.gridBinderListProvider.get());
    fragment.widgetDelegate = (WidgetDelegate) appComponent.widgetDelegateProvider.get();
    fragment.gridBinderList = (List) appComponent.gridBinderListProvider.get();
  }
}
