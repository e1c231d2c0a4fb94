/*
 * Adds dependency injection and context wrapping to a QR code dialog fragment. Either onAttach
 * overload first builds the h_2 context wrapper once, then calls G1. G1 injects the dialog's
 * logger, animation preferences, analytics, message logger and home router from the app component,
 * at most once per instance. getContext and onGetLayoutInflater both hand out h_2 wrappers tied to
 * this fragment instead of the base context.
 */
package app.qrcode.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.payment.promo.superpower.dialog.AbstractErrorSuperPowerDialog;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class QrCodeDialogComponent extends AbstractQRCodeDialog {

    public h_2 componentContext4;

    public boolean contextInjected4 = false;

    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the recorded flag is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected4) {
            return null;
        }
        ensureComponentContext4();
        return componentContext4;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field is read before ensureComponentContext4 runs, so the check compares a wrapper
        // from an earlier attach with the new activity; a first attach passes because the field is
        // still null.
        Context wrapperContext = componentContext4;
        dagger.hilt.internal.Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext4();
        G1();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext4();
        G1();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around an h_2 built from the inflater and this fragment, so inflated
        // views get that context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public void G1() {
        // This guard keeps injection to a single run across both onAttach overloads and repeated
        // attaches.
        if (!injected) {
            injected = true;
            QrCodeDialog_GeneratedInjector generatedInjector = (QrCodeDialog_GeneratedInjector) this.k();
            // Fields are assigned through this cast, so a concrete subclass that is not an
            // AbstractErrorSuperPowerDialog throws ClassCastException here.
            AbstractErrorSuperPowerDialog dialog = (AbstractErrorSuperPowerDialog) this;
            AppComponent appComponent = ((ApplicationComponent) generatedInjector).appComponent;
            dialog.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
            dialog.homeRouter = (HomeRouterContract) appComponent.homeRouterProvider.get();
        }
    }

    public final void ensureComponentContext4() {
        if (this.componentContext4 == null) {
            final Context context = super.getContext();
            this.componentContext4 = new h_2(context, this);
            // Records the d_2.D result on the base context, which getContext then uses when the base
            // context is null.
            this.contextInjected4 = d_2.D(super.getContext());
        }
    }
}
