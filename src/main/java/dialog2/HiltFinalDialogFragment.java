/*
 * Performs the same attach-time setup as HiltDialogFragment, but every override is final. The host
 * context is wrapped in a ComponentContextWrapper, and inject fills the four dependency fields of
 * the PopupDialogFragment subclass from the application component, reached through
 * RightMenuDialogFragmentInjector. getContext and onGetLayoutInflater expose a wrapper. The
 * generated component manager is built lazily under componentLock.
 */
package dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.analytics2.AnalyticsManager;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Subclasses must be PopupDialogFragment, since inject casts this to it; the lifecycle
 * overrides are final and cannot be replaced.
 */
public abstract class HiltFinalDialogFragment extends AbstractAnalyticsFullScreenDialog {

    public ComponentContextWrapper componentManager;

    public boolean injected = false;
    public boolean injectionDone = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the stored flag is false; otherwise
        // it returns the wrapper, creating it here if attach has not run yet.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    public final void inject() {
        if (!injectionDone) {
            // Marked done before the casts and provider calls, so even a thrown ClassCastException
            // turns later inject calls into no-ops.
            injectionDone = true;
            RightMenuDialogFragmentInjector component = (RightMenuDialogFragmentInjector) generatedComponent();
            PopupDialogFragment rightMenuDialogFragment = (PopupDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) component).appComponent;
            rightMenuDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            // Because of the injectionDone guard, each provider is queried only once per fragment
            // instance.
            rightMenuDialogFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            rightMenuDialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            rightMenuDialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // super.getContext() bypasses the overridden getContext, which would call back here
            // while componentManager is still null.
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs first, so super.getContext() returns the new context when the
        // wrapper is built.
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = componentManager;
        // Rejects a second attach to an activity other than the one the existing wrapper resolves
        // to.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultViewModelFactory = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new ComponentContextWrapper around the inflater; the componentManager
        // field is not reused here.
        return defaultViewModelFactory.cloneInContext(new ComponentContextWrapper(defaultViewModelFactory, this));
    }

    public final Object generatedComponent() {
        // The unlocked check lets later calls skip synchronization, and the second check inside
        // the lock stops two threads from both creating a manager.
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
