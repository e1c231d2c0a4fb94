/*
 * Wires Hilt injection into the online TV grid fragment. On attach it wraps the host context,
 * lazily builds the fragment's component, and copies dependencies from the application-level
 * AppComponent into OnlineTvFragment fields. getContext, onGetLayoutInflater and the view-model
 * factory all go through the component, so inflated views and view models see the injected graph.
 * Attach must come before injection. The injected flag and the once-created wrapper make repeated
 * attach calls harmless while the host activity stays the same.
 */
package com.ixdezo.tv.ui.main.gallery;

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

import galleryinjector.OnlineTvFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnlineTvFragment<VM extends GridViewModel> extends AbstractHomeGridFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and reused afterward; getContext hands out this wrapper instead
     * of the raw base context.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Volatile so that the double-checked lock in generatedComponent publishes the manager fully
     * built to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            // Computed only once, together with the wrapper. getContext checks this flag when the
            // base context is null.
            this.disableGetContext = d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null. Unless the flag is set, null is
        // returned rather than a wrapper around nothing.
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
        // A retained fragment reattached to a new activity would still hold a wrapper for the old
        // one, and this check throws IllegalStateException in that case.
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
        // Views inflated from this inflater get a context that resolves to this fragment's
        // component rather than the plain activity context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so an attach that reaches both onAttach overloads assigns the
            // fields only once.
            this.injected = true;
            OnlineTvFragmentInjector componentHolder = (OnlineTvFragmentInjector) generatedComponent();
            OnlineTvFragment injectedFragment = (OnlineTvFragment) this;
            // Every field below is filled from the application component, some by direct calls and
            // some through provider get calls.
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
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models created for this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
