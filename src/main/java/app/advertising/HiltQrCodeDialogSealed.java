/*
 * Hilt injection layer for the downloads QR dialog. Its methods are final, so subclasses cannot
 * change the attach and inject order. The first attach or getContext call builds a context wrapper
 * once, and G1 fills the inherited dialog fields once from the application component. The wrapper
 * is always built before injection, and getContext and inflation hand it out.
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

public abstract class HiltQrCodeDialogSealed extends AbstractQRCodeDialog {

    /**
     * Built by ensureComponentContext3 and never cleared by this class, so every later getContext
     * call returns the same wrapper.
     */
    public ComponentContextWrapper componentContext3;
    /**
     * Taken from d_2.D on the base context; while it is true, getContext still returns the wrapper
     * when the base context is null.
     */
    public boolean contextInjected3 = false;
    /**
     * Makes G1 run its body at most once, even though both onAttach overloads call it.
     */
    public boolean membersInjected3 = false;

    @Override
    public final Context getContext() {
        // getContext returns null only when both the base context and contextInjected3 are absent.
        if (super.getContext() == null && !contextInjected3) {
            return null;
        } else {
            ensureComponentContext3();
            return componentContext3;
        }
    }

    @Override
    public final void G1() {
        if (!membersInjected3) {
            // The flag is set before the providers are read, so a provider that throws is not
            // retried on a later attach.
            membersInjected3 = true;
            // The component must implement DownloadsDialogTag; the fields filled are this dialog's
            // own, from its QR-dialog bases.
            DownloadsDialogTag entryPoint = (DownloadsDialogTag) k();

            AbstractQRCodeDialog injectedFragment = this;

            // The generated component must also be an ApplicationComponent, since every provider
            // is read from its appComponent.
            AppComponent ApC = ((ApplicationComponent) entryPoint).appComponent;

            injectedFragment.fragmentLifecycleLogger = ApC.createAppInitializationUseCase();

            injectedFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) ApC.animationSettingPreferencesProvider.get();
            injectedFragment.analyticsManager = (AnalyticsManager) ApC.analyticsManagerProvider.get();
            injectedFragment.firebaseCrashlyticsProvider = (MessageLogger) ApC.messageLoggerProvider.get();
            injectedFragment.homeRouter = (HomeRouterContract) ApC.homeRouterProvider.get();
        }
    }

    public final void ensureComponentContext3() {
        // Building happens once, so contextInjected3 reflects the base context seen at that first
        // call.
        if (componentContext3 == null) {
            Context base = super.getContext();
            componentContext3 = new ComponentContextWrapper(base, this);
            contextInjected3 = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext3 = this.componentContext3;
        // The check passes on the first attach because the wrapper is still null; attaching again
        // to a different activity throws IllegalStateException.
        Preconditions.checkState(componentContext3 == null || FragmentComponentManager.findActivity(componentContext3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext3();
        G1();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext3();
        G1();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater Compose = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the component wrapper, so views inflated through it get that
        // context.
        return Compose.cloneInContext(new ComponentContextWrapper(Compose, this));
    }
}
