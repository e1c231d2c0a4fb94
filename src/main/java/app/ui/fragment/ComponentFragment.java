/*
 * Base fragment that wraps its context in a ComponentContextWrapper and injects dependencies once,
 * on attach. Both onAttach overloads create the wrapper lazily and then run injection. Injection
 * fetches the fragment component and copies a resource provider and an error toast presenter from
 * the app component into NoAvailableContentFragment fields. getContext and onGetLayoutInflater
 * hand out the wrapped context, and the default ViewModel factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.errors.ErrorToastPresenter;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentFragment;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import resources.ResourceProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first need by ensureComponentManager and reused after that; getContext returns it
     * in place of the host context.
     */
    public ComponentContextWrapper componentManager;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so that repeated attach calls inject only once.
     */
    public boolean injected = false;
    /**
     * Set from d_2.D on the host context when the wrapper is created; while true, getContext keeps
     * returning the wrapper even after the host context turns null.
     */
    public boolean hasContext = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new ComponentContextWrapper(context, this);
            hasContext = d_2.D(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before any field is filled, so injection that throws is not tried
            // again on a later attach.
            injected = true;
            // Injection only works when this instance is a NoAvailableContentFragment; any other
            // subclass fails this cast.
            NoAvailableContentFragment fragment = (NoAvailableContentFragment) this;
            Object generatedComponent = generatedComponent();
            ApplicationComponent component = (ApplicationComponent) generatedComponent;
            AppComponent appComponent = component.appComponent;
            fragment.resourcesProvider = ((ResourceProvider) appComponent.resourceProviderProvider.get());
            fragment.analyticsActions = ((ErrorToastPresenter) appComponent.errorToastPresenterProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasContext is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentManager;

        // If a wrapper already exists, the activity found from it must be the activity being
        // attached, so attaching to a different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // If both overloads run during one attach, the injected flag keeps injection to a single
        // pass.
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Cloning with a ComponentContextWrapper around the base inflater gives views inflated
        // through the returned inflater the wrapper as their context.
        result = result.cloneInContext(new ComponentContextWrapper(result, this));
        return result;
    }

    @Override
    public final Object generatedComponent() {
        Object generated;
        if (component == null) {
            // Double-checked locking: the unlocked null test keeps the usual path free of locks,
            // and the second test under the lock stops two threads from each creating a manager.
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
            generated = component.generatedComponent();
        } else {
            generated = component.generatedComponent();
        }

        return generated;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies the ViewModel factory for this fragment, with the superclass factory as
        // its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
