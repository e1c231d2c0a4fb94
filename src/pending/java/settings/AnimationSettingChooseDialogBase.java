/*
 * Base for AnimationSettingChooseDialog, a ChooserDialogFragment, that supplies a
 * ComponentContextWrapper as its context and inflater context. On attach it fills the dialog's
 * logger, animation preferences, analytics, message logger and navigation fields from the
 * application component. Here inject() builds the context wrapper and injectIfNeeded() does the
 * one-time dependency lookup, and both onAttach overloads call them in that order.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.settings.chooser.ChooserDialogFragment;

import com.bumptech.glide.d_2;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingChooseDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import app.logging4.MessageLogger;

import homenavigation.FallbackHomeContentNavigation;

import app.analytics2.AnalyticsManager;

public abstract class AnimationSettingChooseDialogBase extends ChooserDialogFragment {
    public ComponentContextWrapper componentContext;
    /**
     * Set from d_2.D on the base context; when true, getContext keeps returning the wrapper after
     * the base context is null.
     */
    public boolean contextInjected = false;
    public boolean injected = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextInjected is false; otherwise
        // inject() creates the wrapper on first use.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        inject();
        return componentContext;
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marked before the lookups, so the second onAttach overload and repeat attaches skip
            // them, and a failed lookup is not tried again.
            injected = true;
            AnimationSettingChooseEntryPoint animation = (AnimationSettingChooseEntryPoint) generatedComponent();
            AnimationSettingChooseDialog dialog = (AnimationSettingChooseDialog) this;
            AppComponent animationComponent = ((ApplicationComponent) animation).appComponent;
            // The logger comes from a factory method on the component rather than from a provider.
            dialog.fragmentLifecycleLogger = animationComponent.createAppInitializationUseCase();
            dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) animationComponent.animationSettingPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) animationComponent.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) animationComponent.messageLoggerProvider.get();
            dialog.globalNavigation = (FallbackHomeContentNavigation) animationComponent.fallbackHomeContentNavigationProvider.get();
        }
    }

    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            contextInjected = d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // An existing wrapper must belong to the same activity, so reattaching to a different one
        // fails checkState.
        if (componentContext != null) {
            if (FragmentComponentManager.findActivity(componentContext) != activity) {
                sameActivity = false;
            }
            Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        inject();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater and this dialog.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and componentLock ensure there is one
        // FragmentComponentManager even if two threads call at once.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
