/*
 * Gives the home screen fragment its dependencies from the app's dependency graph and makes its
 * context and inflater carry that graph. On attach, createContextWrapper builds one
 * ComponentContextWrapper, and then inject resolves the component through generatedComponent and
 * copies the providers' objects into HomeFragment's fields. The injected flag makes that copy
 * happen once per instance. getContext and onGetLayoutInflater hand out wrappers, so code that
 * reads the context can reach the component. The view model factory is routed through Hilt's
 * default fragment factory.
 */
package app.hilt.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.nordero.FeatureValueSource;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import playersettings.PlayerSettingsHolder;
import trailerlocation.TrailerLastLocationHolder;
import sidemenu.SideMenuHolder;
import navigation.NavigationEventDataHolder;
import dagger.hilt.internal.Preconditions;
import app.restore.RestoreIntentHolder;
import app.row.ContentAreaHolder;
import base.BaseFragment;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper;
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder;
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager;
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager;
import com.ixdezo.tv.ui.main.home.HomeFragment;
import com.ixdezo.tv.ui.main.home.menu.MenuZapper;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences;

import loader.LoaderStateHolder;
import playback.state.PlaybackDataHolder;
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl;
import gridmedia.GridChannelStreamManager;
import ui.trailer.TrailerStateHolder;

public abstract class HomeFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on first need from the fragment's own context and kept for the life of the instance;
     * getContext returns this same object on every call.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Once true, getContext keeps returning the wrapper even while the fragment's own context is
     * null; it is computed only when the wrapper is first built.
     */
    public boolean disableGetContextFix = false;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it without locking.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second attach of the same instance does not replace fields already
     * set.
     */
    public boolean injected = false;

    // Hands out the component-aware context once the fragment has one.
    @Override
    public final Context getContext() {
        // Before attach the fragment's context is null and the flag is false, so this returns
        // null; after that, every call returns the one cached wrapper.
        if (super.getContext() != null || disableGetContextFix) {
            createContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    /**
     * Idempotent: only the first call builds the wrapper, so the wrapper keeps the context seen at
     * that call.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // Evaluated only together with the first wrapper, from the same context the wrapper
            // wraps.
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component also implements
            // HomeFragmentEntryPoint and ApplicationComponent, whose appComponent field supplies
            // every provider below.
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) generatedComponent();
            // Works only when the runtime class is HomeFragment, since the fields assigned below
            // are declared there.
            HomeFragment homeFragment = (HomeFragment) this;
            AppComponent appComponent = ((ApplicationComponent) entryPoint).appComponent;
            homeFragment.authNavigationHolder = (AuthNavigationHolder) appComponent.authNavigationHolderProvider.get();
            homeFragment.homeNavigator = (HomeContentNavigation) appComponent.homeContentNavigationProvider.get();
            homeFragment.sideMenuHolder = (SideMenuHolder) appComponent.sideMenuHolderProvider.get();
            homeFragment.menuNavigationController = (MenuNavigationController) appComponent.menuNavigationControllerProvider.get();
            MenuZapper menuZapper = (MenuZapper) appComponent.menuZapperProvider.get();
            homeFragment.homeBackgroundHelper = (HomeBackgroundHelper) appComponent.homeBackgroundHelperProvider.get();
            homeFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            homeFragment.autoPlayTrailerPreferences = (AutoPlayTrailerPreferences) appComponent.autoPlayTrailerPreferencesProvider.get();
            // This field and contentAreaHolder both read contentAreaHolderProvider; whether they
            // share one object depends on that provider's scope.
            homeFragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) appComponent.contentAreaHolderProvider.get();
            homeFragment.contentAreaHolder = (ContentAreaHolder) appComponent.contentAreaHolderProvider.get();
            homeFragment.mainLoaderManager = (LoaderStateHolder) appComponent.loaderStateHolderProvider.get();
            homeFragment.homeLoaderManager = (LoaderStateHolder) appComponent.homeLoaderManagerProvider.get();
            homeFragment.pinnedMenuListener = (PinnedMenuListener) appComponent.pinnedMenuListenerProvider.get();
            homeFragment.restoreIntentHolder = (RestoreIntentHolder) appComponent.restoreIntentHolderProvider.get();
            homeFragment.playerSettingsHolder = (PlayerSettingsHolder) appComponent.playerSettingsHolderProvider.get();
            homeFragment.qrCodeLoginUtil = (QrCodeLogoutManager) appComponent.qrCodeLogoutManagerProvider.get();
            homeFragment.gridAssetTrailerManager = (TrailerStateHolder) appComponent.trailerStateHolderProvider.get();
            homeFragment.gridChannelStreamManager = (GridChannelStreamManager) appComponent.gridChannelStreamManagerProvider.get();
            // Constructed here rather than taken from a provider, so each injected fragment gets
            // its own instance.
            homeFragment.playTrailerQualityManager = new FeatureValueSource(27);
            homeFragment.playerInfoMapper = appComponent.playerInfoMapper();
            homeFragment.trailerLastLocationHolder = (TrailerLastLocationHolder) appComponent.trailerLastLocationHolder.get();
            homeFragment.menuDataHolder = (NavigationEventDataHolder) appComponent.navigationEventDataHolderProvider.get();
            homeFragment.trailerLastLocationActionManager = (TrailerLastLocationActionManager) appComponent.assetDetailsHelper.get();
            PlaybackDataHolder playbackDataHolder = (PlaybackDataHolder) appComponent.playbackDataHolderProvider.get();
            // This field comes from createPlaybackDataHolder, a factory method on the component,
            // not from playbackDataHolderProvider.
            homeFragment.playbackDataHolder = appComponent.createPlaybackDataHolder();
            homeFragment.exoPlayerController = appComponent.createPlayerDelegateUseCase();
            homeFragment.menuDataProvider = (MenuStackDataRepositoryImpl) appComponent.menuStackDataRepositoryProvider.get();
            // The trailer's audio focus, over the system's audio manager (its callback a plain config provider).
            homeFragment.audioFocus = new app.audio.AudioFocusController(super.getContext(), new app.storage3.ConfigProvider(0));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Fragment.onAttach(Activity) only marks the super call.
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = contextWrapper;
        // If a wrapper already exists, it must sit over this same activity; a reattach to a
        // different activity fails here with the message shown, instead of keeping a component
        // bound to the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built first and injection runs second, the same order as in the Context
        // overload.
        createContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx, super.onAttach(context) calls onAttach(Activity) when the host has an
        // activity, and that overload already runs the check and the injection; the guarded calls
        // below then do nothing, and they cover hosts without an activity.
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made over the inflater on each call, unlike getContext's cached one, so
        // views inflated with the clone get a context tied to this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is asked for its component on every call; only the manager's creation is
        // guarded here.
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback, so view models
        // without Hilt bindings still resolve through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
