/*
 * Base for the change-password fragment that attaches a dependency component built lazily and
 * fills the fragment's fields from it. Each onAttach overload wraps the base context once and then
 * injects. Injection builds the FragmentComponentManager, reads the app component through it, and
 * sets mainNavigator and homeContentNavigation from their providers. getContext and
 * onGetLayoutInflater return component-aware contexts, and the default ViewModel factory is the
 * base factory passed through DefaultViewModelFactories.
 */
package ui.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.tv.navigation.NavigationController;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    public ComponentContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public boolean isBootContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call with no wrapper creates one, so isBootContext reflects the first base
     * context seen.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            isBootContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any work, so the body runs once per instance. This must be a
        // ChangeAuthPasswordFragment, and the component must be both a
        // ChangeAuthPasswordFragmentInjector and an ApplicationComponent, or the casts throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ChangeAuthPasswordFragmentInjector injector = (ChangeAuthPasswordFragmentInjector) generatedComponent();
            ChangeAuthPasswordFragment fragment = (ChangeAuthPasswordFragment) this;
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
            fragment.mainNavigator =
                    (NavigationController) appComponent.navigationControllerProvider.get();
            fragment.homeContentNavigation =
                    (HomeContentNavigation) appComponent.homeContentNavigationProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and isBootContext is false. Otherwise the
        // wrapper, created now if needed, is returned.
        if (super.getContext() == null && !isBootContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as calling super.onAttach(activity)
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // Fails if an existing wrapper belongs to a different activity from the one now attaching;
        // a first attach with no wrapper always passes.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call creates a fresh wrapper around the inflater, separate from componentManager.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. Because the field is volatile, the unlocked
        // first read sees a fully constructed manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The base class's factory is passed in and wrapped by DefaultViewModelFactories for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
