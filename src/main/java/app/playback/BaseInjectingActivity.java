/*
 * Base for the VOD playback, live playback and main activities: the constructor's kind picks which
 * one this instance is and registers an ActivityInjectAction with the matching selector, so inject
 * runs once the context is available. inject takes the generated component, reaches its shared
 * AppComponent and fills the concrete activity's fields from that component's providers. The
 * injected flag makes the field assignment happen at most once per instance, however many times
 * inject is called.
 */
package app.playback;

import analytics2.AnalyticsLogger;
import app.channel.LivePlaybackActivityInjector;
import app.di.AppComponent;
import app.di.ViewModelComponent;
import app.locale.BaseLocaleStore;
import app.logging4.MessageLogger;
import subscription.AppServices;
import app.base2.ActivityHost;
import activities.ActivityClassProvider;
import content.banner.LiveChannelsSource;
import flavor.FlavorProvider;
import home.lifecycle.MainActivityInjector;
import loader.LoaderStateHolder;
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder;
import fragments.FragmentProvider;
import playback.state.PlaybackDataHolder;
import tips.TipsDataHolder;
import perf.Tracer;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager;
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity;
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity;
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager;
import com.ixdezo.tv.ui.main.MainActivity;

import tv.oneplusone.tv.core.navigation.api.LiveRouterContract;
import tv.oneplusone.tv.core.navigation.api.VodPlayerRouterContract;

public abstract class BaseInjectingActivity extends ActivityHost {
    /**
     * 0 means VOD playback, 1 live playback and 2 main; the constructor and inject both switch on
     * it, and the instance must be the type the value names or the casts throw.
     */
    public final int kind;
    /**
     * False until the first inject call; every constructor branch sets it to false before
     * registering the listener.
     */
    public boolean injected;

    /**
     * Registration happens during construction so the listener is in place before the context
     * becomes available; for example, kind 1 registers selector 3, which casts to
     * LivePlaybackActivity and calls inject.
     */
    public BaseInjectingActivity(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.injected = false;
                addContextAvailableListener(new ActivityInjectAction((LivePlaybackActivity) this, 3));
                return;
            case 2:
                this.injected = false;
                addContextAvailableListener(new ActivityInjectAction((MainActivity) this, 9));
                return;
            default:
                this.injected = false;
                addContextAvailableListener(new ActivityInjectAction((VodPlaybackActivity) this, 0));
                return;
        }
    }

    @Override
    public final void inject() {
        switch (this.kind) {
            case 0:
                if (!this.injected) {
                    // Set before any provider lookup, so if a lookup throws, later calls skip
                    // injection rather than retry it.
                    this.injected = true;
                    VodPlaybackActivityInjector injector = (VodPlaybackActivityInjector) generatedComponent();
                    VodPlaybackActivity vodPlaybackActivity = (VodPlaybackActivity) this;
                    // Casting the injector to ViewModelComponent exposes appComponent, whose
                    // providers supply every field below; the component must implement both types
                    // or this throws ClassCastException.
                    AppComponent appComponent = ((ViewModelComponent) injector).appComponent;
                    vodPlaybackActivity.analyticsManager = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
                    vodPlaybackActivity.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
                    // In all three branches activityClassProvider is filled from
                    // configSourceProvider.
                    vodPlaybackActivity.activityClassProvider = (ActivityClassProvider) appComponent.configSourceProvider.get();
                    vodPlaybackActivity.vodPlaybackNavigator = (VodPlayerRouterContract) appComponent.vodPlayerRouterProvider.get();
                    vodPlaybackActivity.languageProvider = (BaseLocaleStore) appComponent.localeStoreProvider.get();
                    vodPlaybackActivity.tipsDataHolder = (TipsDataHolder) appComponent.tipsDataHolderProvider.get();
                    vodPlaybackActivity.appFragmentsCreationDelegate = (FragmentProvider) appComponent.appFragmentsCreationDelegateProvider.get();
                    PlaybackDataHolder playbackDataHolder = (PlaybackDataHolder) appComponent.playbackDataHolderProvider.get();
                    // Unlike the other fields, this one is a new AppServices built on each
                    // injection around the live-channels source.
                    vodPlaybackActivity.subscriptionFlowPresenter = new AppServices((LiveChannelsSource) appComponent.liveChannelsSourceProvider.get());
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    LivePlaybackActivityInjector injector = (LivePlaybackActivityInjector) generatedComponent();
                    LivePlaybackActivity livePlaybackActivity = (LivePlaybackActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) injector).appComponent;
                    livePlaybackActivity.analyticsManager = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
                    livePlaybackActivity.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
                    livePlaybackActivity.activityClassProvider = (ActivityClassProvider) appComponent.configSourceProvider.get();
                    livePlaybackActivity.navigator = (LiveRouterContract) appComponent.liveRouterProvider.get();
                    livePlaybackActivity.languageProvider = (BaseLocaleStore) appComponent.localeStoreProvider.get();
                    livePlaybackActivity.authNavigationHolder = (AuthNavigationHolder) appComponent.authNavigationHolderProvider.get();
                    livePlaybackActivity.tipsDataHolder = (TipsDataHolder) appComponent.tipsDataHolderProvider.get();
                    // Built fresh here as in the VOD branch, not taken from a provider.
                    livePlaybackActivity.subscriptionFlowPresenter = new AppServices((LiveChannelsSource) appComponent.liveChannelsSourceProvider.get());
                    return;
                }
                return;
            // Reached for kind 2 and for every kind other than 0 and 1.
            default:
                if (!this.injected) {
                    this.injected = true;
                    // The main activity gets a different set from the playback branches: no tips
                    // holder or subscription presenter, but a tracer, navigation, loader and
                    // home-screen helpers.
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) injector).appComponent;
                    mainActivity.analyticsManager = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
                    mainActivity.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
                    mainActivity.activityClassProvider = (ActivityClassProvider) appComponent.configSourceProvider.get();
                    mainActivity.languageProvider = (BaseLocaleStore) appComponent.localeStoreProvider.get();
                    mainActivity.perfTracer = (Tracer) appComponent.tracerProvider.get();
                    mainActivity.homeNavigator = (HomeContentNavigation) appComponent.homeContentNavigationProvider.get();
                    mainActivity.mainLoaderManager = (LoaderStateHolder) appComponent.loaderStateHolderProvider.get();
                    mainActivity.qrCodeLogoutManager = (QrCodeLogoutManager) appComponent.qrCodeLogoutManagerProvider.get();
                    mainActivity.homeBackgroundHelper = (HomeBackgroundHelper) appComponent.homeBackgroundHelperProvider.get();
                    mainActivity.promozoneManager = (PromozoneManager) appComponent.promozoneManagerProvider.get();
                    mainActivity.flavorProvider = (FlavorProvider) appComponent.flavorProviderProvider.get();
                    return;
                }
                return;
        }
    }
}
