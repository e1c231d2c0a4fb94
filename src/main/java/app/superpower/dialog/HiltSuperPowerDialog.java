/*
 * Makes a dialog hand out its own Context and fill its dependency fields when it is first
 * attached. ensureComponentManager builds one h_2 from the base Context and this dialog, and
 * getContext returns that object in place of the base Context. Both onAttach overloads build it
 * and then call G1, which reads appComponent from the object k() returns and sets five fields of
 * SuperPowerError126Dialog. onGetLayoutInflater gives inflated views an h_2 as well.
 */
package app.superpower.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.payment.promo.superpower.dialog.AbstractErrorSuperPowerDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class HiltSuperPowerDialog extends AbstractErrorSuperPowerDialog {

    public h_2 componentManager;

    /**
     * Set only right after componentManager is created; when true, getContext keeps returning
     * componentManager after the base Context is gone.
     */
    public boolean contextRetained = false;

    public boolean injected = false;

    /**
     * Must use super.getContext(): this.getContext() would re-enter this method while
     * componentManager is still null and recurse without end.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            contextRetained = d_2.D(super.getContext());
        }
    }

    /**
     * Injects dependencies once, on the first attach to a {@link Context}.
     */
    @Override
    public final void G1() {
        if (injected) {
            return;
        }

        injected = true;
        // Every concrete subclass must be a SuperPowerError126Dialog, or this cast throws
        // ClassCastException on the first attach.
        SuperPowerError126Dialog superPowerDialog126 = (SuperPowerError126Dialog) this;
        SuperPowerDialogInjector componentBuilderModule = (SuperPowerDialogInjector) k();

        // The result of k() must be both a SuperPowerDialogInjector and an ApplicationComponent,
        // since it is cast to each before appComponent is read.
        AppComponent appComponent = ((ApplicationComponent) componentBuilderModule).appComponent;

        superPowerDialog126.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
        superPowerDialog126.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingsPreferencesImplProvider.get();

        superPowerDialog126.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
        superPowerDialog126.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerRepositoryProvider.get();

        superPowerDialog126.homeRouter = (HomeRouterContract) appComponent.provideHomeRouterContractProvider.get();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextRetained) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        h_2 contextWrapper = componentManager;

        // Passes on a first attach, when componentManager is still null; later it throws
        // IllegalStateException if the Activity found from the existing h_2 is not the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureComponentManager();
        G1();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If one attach runs both overloads, these calls repeat as no-ops, because
        // componentManager and injected are already set.
        ensureComponentManager();
        G1();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloneInContext = superInflater.cloneInContext(new h_2(superInflater, this));
        return cloneInContext;
    }
}
