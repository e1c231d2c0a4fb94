/*
 * Gives a fragment a ComponentContextWrapper as its context and as its inflater's context, and
 * fills in its dependencies once. onAttach creates the wrapper if needed and then runs G1, which
 * copies six dependencies from the app component into QrCodeDialogFragment fields. The injected
 * flag makes later calls skip that step. getContext returns the wrapper built around the host
 * context, or null before any context exists.
 */
package app.ui.qrcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.advertising.BaseComposeFragment;
import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import live.playback.NavigationHub;

/**
 * Base of {@link QrCodeDialogFragment} that wraps its context and injects its dependencies.
 */
public abstract class BaseScreenFragment extends BaseComposeFragment {

    /**
     * Created on first need and reused after that.
     */
    public ComponentContextWrapper contextWrapper;
    public boolean isFragmentContext = false;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only while there is no host context and no wrapper exists. This class sets
        // isFragmentContext only when it makes the wrapper, so once that flag is true the existing
        // wrapper is returned even if the host context is gone.
        if (super.getContext() == null && !isFragmentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public void G1() {
        if (!injected) {
            injected = true;
            // The cast of this means only a QrCodeDialogFragment can run this, and any other
            // subclass throws ClassCastException.
            QrCodeDialogFragmentInjector injector = (QrCodeDialogFragmentInjector) k();
            QrCodeDialogFragment fragment = (QrCodeDialogFragment) this;
            AppComponent component = ((ApplicationComponent) injector).appComponent;
            fragment.fragmentLifecycleLogger = component.createAppInitializationUseCase();
            fragment.animationSettingPreferences =
                    (AnimationSettingPreferencesImpl) component.animationSettingPreferencesProvider.get();
            fragment.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
            fragment.firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
            fragment.homeRouter = (HomeRouterContract) component.homeRouterProvider.get();
            fragment.mainNavigator = (app.tv.navigation.NavigationController) component.navigationHubProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // that is, when the fragment is reattached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        G1();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            isFragmentContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        G1();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ComponentContextWrapper instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
