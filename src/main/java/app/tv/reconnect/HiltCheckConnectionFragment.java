/*
 * Fragment base that wraps its context in a ComponentContextWrapper and, on first attach, fills
 * the connectionManager field of SpeedTestCheckConnectionFragment from the app component. The
 * component manager is created lazily under a lock, and view models go through Hilt's fragment
 * factory. getContext hands out the wrapper, and onGetLayoutInflater clones the inflater into a
 * new wrapper on each call.
 */
package app.tv.reconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.connection.ConnectionMonitor;

import app.di.ApplicationComponent;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for fragments injected with Hilt.
 */
public abstract class HiltCheckConnectionFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by ensureComponentContext and returned by getContext from then on; it is never
     * reset here, so it keeps wrapping the first attached context.
     */
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from com.bumptech.glide.d_2.D on the first wrap; when true, getContext still returns the
     * wrapper after super.getContext() becomes null.
     */
    public boolean contextRetained = false;

    /**
     * Guards the creation in {@link #getGeneratedComponent()}.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach call skips the body of injectDependencies.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While detached, no wrapper is created unless the context is retained.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextRetained = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    /**
     * Casts this to SpeedTestCheckConnectionFragment, so any other subclass throws
     * ClassCastException on attach.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The generated component must implement both CheckConnectionEntryPoint and
            // ApplicationComponent, or one of the casts throws.
            CheckConnectionEntryPoint entryPoint = (CheckConnectionEntryPoint) generatedComponent();
            ((SpeedTestCheckConnectionFragment) this).connectionManager =
                    (ConnectionMonitor) ((ApplicationComponent) entryPoint).appComponent.connectionMonitorProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists whose activity differs from the one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }

    /**
     * @return The LayoutInflater used to create the Fragment's view.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, built around the inflater, so inflated views see the component
        // context.
        ComponentContextWrapper inflaterContext = new ComponentContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(inflaterContext);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
