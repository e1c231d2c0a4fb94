/*
 * Supplies a component-backed context and layout inflater to the fragment and injects
 * WebSiteProfileDialog's fields when it attaches. Both onAttach overloads run
 * ensureComponentManager and then G1: the first builds componentManager once from the base
 * context, the second copies providers from the application component into the dialog's fields.
 * The injected flag keeps repeated attaches from injecting twice, and the Activity overload also
 * checks that an existing manager belongs to the same activity. getContext and onGetLayoutInflater
 * hand out h_2 objects in place of the plain context.
 */
package profile.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.advertising.BaseComposeFragment;
import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import app.subscription.payment.ComponentHost;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class InjectableFragment extends BaseComposeFragment {
    public h_2 componentManager;
    public boolean hasLegacyContext = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, with no base context and hasLegacyContext still false, this returns null
        // instead of creating componentManager.
        if (super.getContext() == null && !hasLegacyContext) {
            return null;
        }
        // The wrapper is created lazily because super.getContext() is only available after attach.
        ensureComponentManager();
        return componentManager;
    }

    /** Injects the dialog's dependencies from the fragment component, once. */
    @Override
    public final void G1() {
        // Setting the flag first limits injection to one run per instance, even though both
        // onAttach paths call G1.
        if (!injected) {
            injected = true;
            ComponentHost host = (ComponentHost) k();
            // Casting this ties injection to WebSiteProfileDialog; the host from k() must
            // implement both ComponentHost and ApplicationComponent, or a ClassCastException is
            // thrown.
            WebSiteProfileDialog dialog = (WebSiteProfileDialog) this;
            AppComponent singletonComponent = ((ApplicationComponent) host).appComponent;
            dialog.fragmentLifecycleLogger = singletonComponent.createAppInitializationUseCase();
            dialog.animationSettingPreferences =
                    (AnimationSettingPreferencesImpl) singletonComponent.animationSettingPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) singletonComponent.messageLoggerProvider.get();
            dialog.homeRouter = (HomeRouterContract) singletonComponent.homeRouterContractProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            hasLegacyContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 w = componentManager;
        // Passes when no manager exists yet or the existing one resolves to this activity;
        // reattaching to a different activity fails the check.
        Preconditions
                .checkState(
                        w == null || FragmentComponentManager.findActivity(w)
                                == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureComponentManager();
        G1();

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        G1();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new h_2 and clones the inflater into that context.
        return inflater
                .cloneInContext(new h_2(inflater, this));
    }
}
