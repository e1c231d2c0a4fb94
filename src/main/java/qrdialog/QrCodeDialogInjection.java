/*
 * Either onAttach overload first builds the wrapped component context and then runs inject, which
 * fills the inherited fields once from the app component reached through generatedComponent.
 * getContext returns that wrapper instead of the host context. onGetLayoutInflater clones the
 * inflater into a fresh wrapper, so views the dialog inflates also see a component context. The
 * component manager is built lazily and shared through double-checked locking on componentLock.
 */
package qrdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;

import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Injection base of the Compose QR-code dialogs: wraps the context in the component's context, fills the dialog's
 * fields from the app component on attach (before the lifecycle logging uses them) and gives its view models the
 * component's factory.
 */
public abstract class QrCodeDialogInjection extends AbstractAnalyticsFullScreenDialog implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager made
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, the wrapper is returned only if contextFix was set when it was
        // built; otherwise null comes back, as before the first attach.
        if (super.getContext() == null && !contextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads racing here build only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag makes injection run once, though both onAttach overloads call it and the
        // fragment can be attached again.
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the generated component is not an
            // ApplicationComponent.
            AppComponent component = ((ApplicationComponent) generatedComponent()).appComponent;
            fragmentLifecycleLogger = component.createAppInitializationUseCase();
            animationSettingPreferences = (AnimationSettingPreferencesImpl) component.animationSettingPreferencesProvider.get();
            analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
            firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after super.onAttach, so the host context the wrapper wraps is already set.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the base inflater on every call, separate from componentContext.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
