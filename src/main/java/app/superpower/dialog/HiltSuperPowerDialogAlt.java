/*
 * Swaps in its own Context for an error dialog and fills the dialog's dependency fields on the
 * first attach. The first h_2 is made by ensureComponentManager from the base Context plus this
 * instance, and getContext then hands it out. Each onAttach overload makes sure it exists and
 * calls G1, which takes appComponent from what k() returns and sets five fields on
 * SuperPowerError110Dialog, once per instance. Inflaters from onGetLayoutInflater are cloned
 * around a new h_2.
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

public abstract class HiltSuperPowerDialogAlt extends AbstractErrorSuperPowerDialog {

    public h_2 componentManager;

    /**
     * True only if ensureComponentManager set it when it created componentManager; it lets
     * getContext return componentManager while super.getContext() is null.
     */
    public boolean contextRetained = false;

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // super is needed here: calling this.getContext() would loop back into this method
            // before componentManager is assigned.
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

        // Raised before any field is set, so injection is attempted at most once per instance,
        // even if it throws.
        injected = true;
        // Any concrete subclass that is not a SuperPowerError110Dialog throws ClassCastException
        // at this cast.
        SuperPowerError110Dialog superPowerDialog110 = (SuperPowerError110Dialog) this;
        AlternateSuperPowerDialogInjector componentBuilderModule = (AlternateSuperPowerDialogInjector) k();

        AppComponent appComponent = ((ApplicationComponent) componentBuilderModule).appComponent;

        superPowerDialog110.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
        superPowerDialog110.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingsPreferencesImplProvider.get();

        superPowerDialog110.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
        superPowerDialog110.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerRepositoryProvider.get();

        superPowerDialog110.homeRouter = (HomeRouterContract) appComponent.provideHomeRouterContractProvider.get();
    }

    @Override
    public final Context getContext() {
        // When contextRetained is true componentManager already exists, so the else branch only
        // creates one while a base Context is present.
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

        // Throws IllegalStateException when an h_2 from an earlier attach resolves to a different
        // Activity than the one attaching now.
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
        // These calls do nothing when the other overload already ran for this attach.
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
