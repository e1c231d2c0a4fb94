/*
 * Gives the home grid fragment Hilt injection. Attaching creates a context wrapper and, lazily, a
 * fragment component, and then copies dependencies from AppComponent into HomeGridFragment fields.
 * The same wrapper backs getContext, layout inflation and the default view-model factory.
 * Injection needs an attached context first. After that, repeat attaches to the same activity are
 * no-ops, while attaching to a different activity fails the state check.
 */
package com.ixdezo.tv.ui.main.grid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.Preconditions;

import com.bumptech.glide.d_2;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import gridinjector.HomeGridFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HomeGridFragment<VM extends GridViewModel> extends AbstractHomeGridFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach; from then on getContext returns this wrapper instead of the raw
     * base context.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Volatile, paired with componentLock, so the lazy creation in generatedComponent is seen
     * fully built by every thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            // Evaluated only when the wrapper is first made. getContext reads it when the base
            // context is null.
            this.disableGetContext = d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, getContext returns null instead of building a
        // wrapper over a missing context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // flag the base attach callback as called
        super.onAttach(activity);
        ComponentContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException if a wrapper already exists for another activity, which
        // happens when a retained fragment is reattached elsewhere.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated through it resolve this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Flag is set before the work, so when one attach passes through both onAttach
            // overloads injection still runs only once.
            this.injected = true;
            HomeGridFragmentInjector componentHolder = (HomeGridFragmentInjector) generatedComponent();
            HomeGridFragment injectedFragment = (HomeGridFragment) this;
            // Fields are copied from the application component, some by direct calls and others
            // through provider get calls.
            AppComponent appComponent = ((ApplicationComponent) componentHolder).appComponent;
            injectedFragment.gridScrollHelper = appComponent.gridScrollHelper();
            injectedFragment.gridBinderList = (java.util.List) appComponent.gridBinderListProvider.get();
            injectedFragment.perfTracer = (perf.Tracer) appComponent.tracerProvider.get();
            appComponent.menuPreviewStateProvider.get();
            injectedFragment.widgetRecyclerViewCompositeVisibleItemsProvider = appComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
            injectedFragment.navigationEventDataHolder = (navigation.NavigationEventDataHolder) appComponent.navigationEventDataHolderProvider.get();
            injectedFragment.focusFrameManager = appComponent.focusFrameManagerProvider.get();
            injectedFragment.promoPurchaseResultNavigationManager = appComponent.subscriptionResultHandlerProvider.get();
            injectedFragment.providerGridFragmentInjection = appComponent.providerGridFragmentInjection();
            injectedFragment.homeGridController = appComponent.homeGridController();
            injectedFragment.appFlowTracerHolder = appComponent.createDispatcher();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once under the lock; later calls skip the lock and reuse it.
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models for this fragment can be built with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
