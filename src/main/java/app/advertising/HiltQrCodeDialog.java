/*
 * Hilt injection layer for a QR-code dialog. On attach it builds, once, a context wrapper tied to
 * this fragment. G1 then copies the lifecycle logger, animation preferences, analytics, message
 * logger and home router from the application component into the inherited dialog fields, also
 * once. getContext and layout inflation hand out the wrapper. Each onAttach builds the wrapper
 * before injecting.
 */
package app.advertising;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltQrCodeDialog extends AbstractQRCodeDialog {

    public ComponentContextWrapper componentContext;
    /**
     * Computed once from d_2.D when the wrapper is built; while it is true, getContext returns the
     * wrapper even without a base context.
     */
    public boolean contextInjected = false;
    /**
     * Set on the first G1 call, so later attaches do not inject the fields again.
     */
    public boolean membersInjected = false;

    @Override
    public Context getContext() {
        // For example, with no base context and contextInjected false the result is null; in every
        // other case it is the lazily built wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public void G1() {
        if (!membersInjected) {
            membersInjected = true;
            // The generated component returned by k must implement both QrCodeDialogEntryPoint and
            // ApplicationComponent, or these casts throw ClassCastException.
            QrCodeDialogEntryPoint entryPoint = (QrCodeDialogEntryPoint) k();
            AbstractQRCodeDialog fragment = this;
            ApplicationComponent applicationComponent = (ApplicationComponent) entryPoint;
            AppComponent aC = applicationComponent.appComponent;

            fragment.fragmentLifecycleLogger = aC.createAppInitializationUseCase();

            fragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) aC.animationSettingPreferencesProvider.get();
            fragment.analyticsManager = (AnalyticsManager) aC.analyticsManagerProvider.get();
            fragment.firebaseCrashlyticsProvider = (MessageLogger) aC.messageLoggerProvider.get();
            fragment.homeRouter = (HomeRouterContract) aC.homeRouterProvider.get();
        }
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper; later calls keep that wrapper and the first
        // contextInjected value.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new ComponentContextWrapper(base, this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A second attach to another activity fails here with IllegalStateException, because the
        // wrapper from the first attach still points at the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        G1();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        G1();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater Compose = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component wrapper as their context.
        return Compose.cloneInContext(new ComponentContextWrapper(Compose, this));
    }
}
