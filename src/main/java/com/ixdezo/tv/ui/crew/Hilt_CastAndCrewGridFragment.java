/*
 * Base class that wires dependency injection into the cast-and-crew grid fragment. On attach it
 * wraps the host context in a component-aware context, then runs inject once, which pulls grid
 * helpers from the singleton component and stores them in fields of the concrete
 * CastAndCrewGridFragment. generatedComponent creates the component manager lazily under a lock.
 * getContext and onGetLayoutInflater hand out the wrapped context, so inflated views and later
 * lookups see the same component.
 */
package com.ixdezo.tv.ui.crew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import crewdi.CastAndCrewGridFragment_GeneratedInjector;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import app.errors.ErrorToastPresenter;

import app.ui.preview.ViewWidthSync;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.List;

import app.menu.state.MenuPreviewState;

import navigation.NavigationEventDataHolder;

import app.callback.SubscriptionResultHandler;

import perf.Tracer;

import visibility.CompositeVisibleItemsProvider;

public abstract class Hilt_CastAndCrewGridFragment<VM extends GridViewModel> extends AbstractHomeGridFragment<VM> implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_CastAndCrewGridFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper at most once; a later call keeps the old wrapper even if the host
     * context changed, which is why onAttach(Activity) checks the activity first.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    /**
     * Guarded by injected, so fields are filled on the first attach only and a re-attach keeps the
     * old instances. The component must implement both the injector type and ApplicationComponent,
     * and this object must be a CastAndCrewGridFragment, or a cast throws ClassCastException.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CastAndCrewGridFragment_GeneratedInjector injector = (CastAndCrewGridFragment_GeneratedInjector) generatedComponent();
            CastAndCrewGridFragment fragment = (CastAndCrewGridFragment) this;
            AppComponent singletonComponent = ((ApplicationComponent) injector).appComponent;
            fragment.gridScrollHelper = singletonComponent.gridScrollHelper();
            fragment.gridBinderList = (List) singletonComponent.gridBinderListProvider.get();
            fragment.perfTracer = (Tracer) singletonComponent.tracerProvider.get();
            MenuPreviewState menuPreviewState = (MenuPreviewState) singletonComponent.menuPreviewStateProvider.get();
            fragment.widgetRecyclerViewCompositeVisibleItemsProvider = (CompositeVisibleItemsProvider) singletonComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
            fragment.navigationEventDataHolder = (NavigationEventDataHolder) singletonComponent.navigationEventDataHolderProvider.get();
            fragment.focusFrameManager = (ViewWidthSync) singletonComponent.focusFrameManagerProvider.get();
            fragment.promoPurchaseResultNavigationManager = (SubscriptionResultHandler) singletonComponent.subscriptionResultHandlerProvider.get();
            fragment.providerGridFragmentInjection = singletonComponent.providerGridFragmentInjection();
            fragment.homeGridController = singletonComponent.homeGridController();
            ErrorToastPresenter errorToastPresenter = (ErrorToastPresenter) singletonComponent.errorToastPresenterProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super returns null; with the flag false this returns null, and
        // with it true the wrapper made earlier is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, that
        // is, when this instance was kept and attached again elsewhere.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper gives views built by this inflater the component context rather
        // than the plain host one.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from both creating it.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested without an explicit factory can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
