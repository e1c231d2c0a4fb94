/*
 * Base for Compose dialogs with error state T that gives the fragment a wrapped context and a
 * dependency component built lazily. Each onAttach overload creates a ComponentContextWrapper
 * around the base context once and then runs inject, which builds the FragmentComponentManager on
 * first use. getContext and onGetLayoutInflater both hand out wrapped contexts, and the Activity
 * overload rejects a reattach to a different activity.
 */
package ui.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;

import app.authdialog.AuthErrorState;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import app.logging4.MessageLogger;

import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;

import dialog.DismissibleComposeDialog;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedDialogFragment<T extends AuthErrorState> extends DismissibleComposeDialog<T> {

    public ComponentContextWrapper componentManager;
    public boolean isBootContext = false;
    public boolean injected = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Runs only while no wrapper exists, so the wrapper and isBootContext are fixed by the first
     * base context seen. isBootContext stores the result of d_2.D on that context.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            isBootContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching. A different activity fails the check before the wrapper is
        // reused.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and isBootContext is false. When
        // isBootContext is true the wrapper already exists, because only initComponentManager sets
        // that flag, so that wrapper is returned.
        if (super.getContext() == null && !isBootContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater instead of reusing componentManager.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public boolean isDismissAllowed() {
        // The base dialog's default (BaseDialogFragment.isDismissible()); isDismissible() itself reads this value.
        return false;
    }

    public final void inject() {
        // The flag is set first, so attaching again through either overload does not inject a
        // second time.
        if (!injected) {
            injected = true;
            // The component is made for the dialog; its compose dialog bases take no injected fields.
            AuthDialogFragmentInjector injector = (AuthDialogFragmentInjector) generatedComponent();
        }
    }

    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check under componentLock keeps two threads from each
        // creating one.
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
