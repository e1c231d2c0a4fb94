/*
 * Gives a full-screen dialog fragment a Hilt component. On attach it wraps the host context in a
 * ComponentContextWrapper and then, only once, fills the four dependency fields of the
 * ComposeDialogFragment subclass from the application component. getContext and the layout
 * inflater both hand out such a wrapper, so code running below the fragment sees it. Each onAttach
 * calls super first, then ensureComponentManager, then inject. The generated component manager is
 * created lazily under componentLock.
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
 * Subclasses must be ComposeDialogFragment, because inject casts this to it and fills its fields.
 */
public abstract class HiltDialogFragment extends AbstractAnalyticsFullScreenDialog {

    /**
     * Built once from the base context; it stays null until the first attach, or until a
     * getContext call made while a context exists.
     */
    public ComponentContextWrapper componentManager;

    /**
     * Holds the isFragmentGetContextFixDisabled result for the first base context; when it is
     * true, getContext keeps returning the wrapper after detach instead of null.
     */
    public boolean injected = false;
    /**
     * Set before any cast in inject, so a failing cast is not retried on a later attach.
     */
    public boolean injectionDone = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            PopupDialogFragmentInjector component = (PopupDialogFragmentInjector) generatedComponent();
            ComposeDialogFragment popupDialogFragment = (ComposeDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) component).appComponent;
            popupDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            popupDialogFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            popupDialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            popupDialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext() rather than getContext(), because the override would call
            // back into this method while componentManager is still null and recurse.
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = componentManager;
        // Throws IllegalStateException if a wrapper already exists for a different activity, so
        // one instance is never reattached to another host.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultViewModelFactory = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fresh wrapper, so the views it inflates resolve the
        // component context rather than the plain one.
        return defaultViewModelFactory.cloneInContext(new ComponentContextWrapper(defaultViewModelFactory, this));
    }

    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // Double-checked locking: the volatile field makes a manager built inside the lock
            // visible to threads that skip the lock, and at most one manager is ever created.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
