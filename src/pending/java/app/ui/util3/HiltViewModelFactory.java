/*
 * Builds view models in one of two modes chosen by kind. In kind 0, the holder's app and session
 * components and a SavedStateHandle made from the extras become a TvPlaybackDependencies. The
 * class name then picks either a plain provider or an assisted factory paired with a creation
 * callback. The result gets a Closeable bound to a per-call CloseableRegistry. Any other kind
 * treats the holder as an activity, reaches the application's AppComponent and returns a
 * ViewModelProviderFactory over a new SessionComponent.
 */
package app.ui.util3;

import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandle;

import base.BaseActivity;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.common.collect.r_2;

import components.TextBoundaries;

import app.di.AppComponent;
import app.di.SessionComponent;
import app.di.TvPlaybackDependencies;

import app.formatting.NordeRoHelpers;

import javax.inject.Provider;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

import retained.ApplicationEntryPoint;
import retained.ViewModelProviderFactory;

import kotlin.reflect.KClass;

/**
 * Creates view models. Kind 0 looks the class up in the view model component's bindings; any other
 * kind builds a {@link ViewModelProviderFactory} from the holder activity's application.
 */
public final class HiltViewModelFactory implements Factory {

    /**
     * Selects the mode used in c: 0 for the binding lookup, any other value for the application
     * path. In a, every value throws the same exception.
     */
    public final int kind;
    /**
     * Its required type depends on kind: kind 0 casts it to TextBoundaries and other kinds cast it
     * to BaseActivity. A mismatch shows up only at the first c call, as a ClassCastException.
     */
    public final Object holder;

    public HiltViewModelFactory(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        // Both branches throw, so no view model is ever created without extras; callers must go
        // through c.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
    }

    @Override
    public final ViewModel b(KClass modelClass, h6.c_2 extras) {
        int i6 = this.kind;
        // Converts the Kotlin class to its Java class and passes it, with the extras, to create.
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public final ViewModel c(Class modelClass, h6.c_2 extras) {
        switch (kind) {
            case 0:
                // A new registry is made for each call and captured by the Closeable built below.
                // Closing the view model therefore runs this registry's main-thread and emptiness
                // checks.
                CloseableRegistry closeableRegistry = new CloseableRegistry();
                // The same class key is handed to both b_2.v lookups below.
                Class<ViewModelComponent> componentClass = ViewModelComponent.class;
                TextBoundaries textBoundaries = (TextBoundaries) holder;
                // Built from the extras on every call. The extras must carry the owner and key
                // entries that androidx needs to create a SavedStateHandle.
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
                // Both components are read off the holder and cast, so the holder's fields must
                // hold exactly these types.
                AppComponent appComponent = (AppComponent) textBoundaries.appComponent;
                SessionComponent sessionComponent = (SessionComponent) textBoundaries.sessionComponent;
                // Built afresh on each call, so every view model created here gets its own
                // SavedStateHandle together with the holder's app and session components.
                TvPlaybackDependencies dependencies =
                        new TvPlaybackDependencies(
                                appComponent,
                                sessionComponent,
                                savedStateHandle);
                // The result is cast, so b_2.v must return a TvPlaybackDependencies for this class
                // key and these dependencies.
                TvPlaybackDependencies task =
                        (TvPlaybackDependencies) android.support.v4.media.session.b_2.v(componentClass, dependencies);
                // Fails at once with a NullPointerException if the lookup returned null, before
                // any provider field is read.
                task.getClass();
                // View model class name -> provider of that view model.
                uf.h_2.d(79, "expectedSize");
                // The capacity 79 equals the number of entries added below. Adding or removing a
                // view model means updating both.
                r_2 map = new r_2(79);
                // Keys are full class names matched against Class.getName(). A misspelled or
                // renamed entry leaves that class without a provider, and creation then fails
                // below unless the class has an assisted factory.
                map.b("com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsViewModel", task.age21SettingsViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingViewModel", task.animationSettingViewModelProvider);
                map.b("com.selletix.presentation.tv.updater.ui.AppUpdaterViewModel", task.appUpdaterViewModelProvider);
                map.b("com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel", task.askPinCodeViewModelProvider);
                map.b("com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel", task.assetDetailsViewModelProvider);
                map.b("com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoViewModel", task.assetMoreInfoViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel", task.autoPlayNextMovieViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerViewModel", task.autoPlayTrailerViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel", task.bigScreenViewModelProvider);
                map.b("com.ixdezo.tv.ui.crew.CastAndCrewViewModel", task.castAndCrewViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel", task.changeAuthPasswordViewModelProvider);
                map.b("com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel", task.changeProfileViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel", task.chooseAuthTypeViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel", task.connectionViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel", task.controlGlueViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.devsettings.DevSettingsViewModel", task.devSettingsViewModelProvider);
                map.b("com.selletix.presentation.tv.error.core.DrmErrorViewModel", task.drmErrorViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel", task.epgChannelsViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel", task.epgContentGroupsViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel", task.epgDaysProgramViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel", task.epgProgramsChannelViewModelProvider);
                map.b("com.ixdezo.tv.ui.filters.result.FilterResultViewModel", task.filterResultViewModelProvider);
                map.b("com.ixdezo.tv.ui.filters.FilterViewModel", task.filterViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.grid.view_model.GridViewModel", task.gridViewModelProvider);
                map.b("com.ixdezo.tv.ui.search.history.HistoryViewModel", task.historyViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.home.HomeViewModel", task.homeViewModelProvider);
                map.b("com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoViewModel", task.infoViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.language.LanguageViewModel", task.languageViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.LivePlaybackFlowViewModel", task.livePlaybackFlowViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel", task.livePlaybackViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel", task.livePlayerContentViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.logout.LogoutViewModel", task.logoutViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.MainActivityViewModel", task.mainActivityViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentViewModel", task.menuAreaContentViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.browser.menu.pinned_menu.MenuPinnedViewModel", task.menuPinnedViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel", task.mobileNumberNotConnectedViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel", task.mobileNumberViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel", task.noAvailableViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.gallery.OnlineTvViewModel", task.onlineTvViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel", task.otpViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel", task.otpWithMultipleAccountsViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.list.PackageListViewModel", task.packageListViewModelProvider);
                map.b("com.selletix.presentation.tv.parental.control.core.ParentalControlViewModel", task.parentalControlViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.payment.PaymentDialogViewModel", task.paymentDialogViewModelProvider);
                map.b("com.selletix.presentation.tv.payment.core.methods.PaymentMethodsViewModel", task.paymentMethodsViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulViewModel", task.paymentSuccessfulViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel", task.personalAccountPasswordViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel", task.personalAccountViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel", task.playerContentViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel", task.productListViewModelProvider);
                map.b("com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel", task.profilePasswordViewModelProvider);
                map.b("com.ixdezo.tv.ui.profile.ProfileSettingsViewModel", task.profileSettingsViewModelProvider);
                map.b("com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel", task.promoOrderViewModelProvider);
                map.b("com.ixdezo.tv.ui.promocode.PromocodeViewModel", task.promocodeViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel", task.purchasePasswordViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel", task.qrCodeViewModelProvider);
                map.b("tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel", task.qrCodeComposeViewModelProvider);
                map.b("com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel", task.qrCodeLoginViewModelProvider);
                map.b("com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel", task.rowsFragmentViewModelProvider);
                map.b("com.ixdezo.tv.ui.search.SearchViewModel", task.searchViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel", task.showMoreAssetsViewModelProvider);
                map.b("com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel", task.sideMenuViewModelProvider);
                map.b("com.ixdezo.tv.ui.filters.sorting.SortingViewModel", task.sortingViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel", task.speedTestCheckConnectionViewModelProvider);
                map.b("com.ixdezo.tv.ui.splashscreen.SplashActivityViewModel", task.splashActivityViewModelProvider);
                map.b("com.ixdezo.tv.ui.splashscreen.SplashViewModel", task.splashViewModelProvider);
                map.b("com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel", task.sportEventDetailsViewModelProvider);
                map.b("com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel", task.startPageViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel", task.submitPaymentViewModelProvider);
                map.b("com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel", task.subscriptionCallbackViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel", task.subscriptionDetailsViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.list.deprecated.SubscriptionListViewModel", task.subscriptionListViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel", task.subscriptionMoreContentViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel", task.tariffSelectionViewModelProvider);
                map.b("com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel", task.unsubscribePromoViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueViewModel", task.videoPlaybackControlGlueViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel", task.vodPlaybackVideoViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel", task.vodPlayerContentViewModelProvider);
                map.b("com.selletix.presentation.tv.playback.ui.vod.VodViewModel", task.vodViewModelProvider);
                // Only the provider is fetched here. The view model is not built until get() is
                // called in the non-assisted branch. A null result means the class is not in this
                // map.
                Provider workerProvider = (Provider) map.a(true).get(modelClass.getName());
                // Null when the extras hold no callback under the delegating factory's key. Its
                // presence must match whether the class has an assisted factory.
                Function1 function1 = (Function1) extras.a.get(DelegatingViewModelFactory.assistedKey);
                // A second lookup with the same key and dependencies supplies the assisted factory
                // providers.
                TvPlaybackDependencies assistedTask =
                        (TvPlaybackDependencies) android.support.v4.media.session.b_2.v(ViewModelComponent.class, dependencies);
                assistedTask.getClass();
                // View model class name -> assisted factory of that view model.
                uf.h_2.d(6, "expectedSize");
                // The capacity 6 matches the entries below. Unlike the first map, every value here
                // is taken with get() up front, so each kind-0 call builds all six assisted
                // factories before it is known which one is needed.
                r_2 map1 = new r_2(6);
                map1.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel", assistedTask.peltaVioContentGroupsFactoryProvider.get());
                map1.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel", assistedTask.peltaVioEventsFactoryProvider.get());
                map1.b("com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel", assistedTask.peltaVioFiltersFactoryProvider.get());
                map1.b("com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel", assistedTask.peltaVioFactoryProvider.get());
                map1.b("com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel", assistedTask.settingTypeColumnFactoryProvider.get());
                map1.b("com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnViewModel", assistedTask.settingValueColumnFactoryProvider.get());

                // Non-null only for the six assisted classes. Together with workerProvider and
                // function1, this decides which branch runs.
                Object assistedFactory = map1.a(true).get(modelClass.getName());
                ViewModel viewModel;
                // Example: HomeViewModel with no callback has a provider and no assisted factory,
                // so workerProvider.get() builds it. PeltaVioViewModel has an assisted factory and
                // no provider, so it needs a callback, or the missing-callback check throws.
                if (assistedFactory == null) {
                    // A callback supplied for a class without an assisted factory is treated as a
                    // caller error rather than ignored.
                    if (function1 != null) {
                        StringBuilder sb = new StringBuilder("Found creation callback but class ");
                        throw new IllegalStateException(NordeRoHelpers.appendClassName(modelClass, sb, " does not have an assisted factory specified in @HiltViewModel."));
                    }
                    // Reached only when the class is in neither map.
                    if (workerProvider == null) {
                        StringBuilder sb2 = new StringBuilder("Expected the @HiltViewModel-annotated class ");
                        throw new IllegalStateException(NordeRoHelpers.appendClassName(modelClass, sb2, " to be available in the multi-binding of @HiltViewModelMap but none was found."));
                    }
                    viewModel = (ViewModel) workerProvider.get();
                } else {
                    // Being in both maps raises an AssertionError, which is an Error, so catch
                    // blocks for Exception do not intercept it.
                    if (workerProvider != null) {
                        StringBuilder sb3 = new StringBuilder("Found the @HiltViewModel-annotated class ");
                        throw new AssertionError(NordeRoHelpers.appendClassName(modelClass, sb3, " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."));
                    }
                    // An assisted class cannot be built without a callback, because only the
                    // callback knows how to use the factory.
                    if (function1 == null) {
                        StringBuilder sb4 = new StringBuilder("Found @HiltViewModel-annotated class ");
                        throw new IllegalStateException(NordeRoHelpers.appendClassName(modelClass, sb4, " using @AssistedInject but no creation callback was provided in CreationExtras."));
                    }
                    // The callback receives the assisted factory and must return a ViewModel; any
                    // other result fails the cast with a ClassCastException.
                    viewModel = (ViewModel) function1.invoke(assistedFactory);
                }
                // Closing this runs the per-call registry's checks, so it must happen on the main
                // thread.
                Closeable closeable = new Closeable() {
                    @Override
                    public final void close() {
                        closeableRegistry.assertEmpty();
                    }
                };

                // Throws a NullPointerException here if the provider or callback produced null.
                viewModel.getClass();
                // The view model's closeables holder. Its fields are used only as this method
                // shows: flag d, lock a and collection c.
                i6.b_2 viewModelCloseables = viewModel.A;
                // With no holder present, the Closeable is not attached at all and is never closed
                // through the view model.
                if (viewModelCloseables != null) {
                    // When d is already set, the Closeable is handed to i6.b_2.b at once instead
                    // of being stored.
                    if (viewModelCloseables.d) {
                        i6.b_2.b(closeable);
                    } else {
                        // Otherwise it is added to c while holding lock a, so adds from concurrent
                        // callers are serialized.
                        synchronized (viewModelCloseables.a) {
                            viewModelCloseables.c.add(closeable);
                        }
                    }
                }
                return viewModel;
            default:
                // Wraps the extras in a k4_2 for the factory returned below.
                k4_2 extrasHolder = new k4_2(extras, 9, false);
                // The holder must be a BaseActivity. Its application context leads, through the
                // ApplicationEntryPoint lookup, to the app-wide AppComponent.
                AppComponent appComponent1 =
                        ((AppComponent) (ApplicationEntryPoint) android.support.v4.media.session.b_2.v(ApplicationEntryPoint.class,
                                com.bumptech.glide.f_2.INSTANCE.getApplication(((BaseActivity) holder).getApplicationContext()))).appComponent;
                // A new SessionComponent is built on each call, so each returned factory gets its
                // own session component over the same AppComponent.
                SessionComponent sessionComponent1 = new SessionComponent(appComponent1);
                return new ViewModelProviderFactory(sessionComponent1, extrasHolder);
        }
    }
}
