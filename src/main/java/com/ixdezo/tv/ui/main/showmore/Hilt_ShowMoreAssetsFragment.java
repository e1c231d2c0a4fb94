/*
 * Hilt base for the show-more grid fragment, with a generic view model type. When the fragment
 * attaches, it first builds an h_2 from the base context, once, and then runs inject(). inject()
 * gets the component from a FragmentComponentManager that is created lazily and copies
 * app-component bindings into fields of ShowMoreAssetsFragment. getContext and onGetLayoutInflater
 * hand out h_2 objects in place of the plain context. The default ViewModel factory is passed
 * through Hilt's DefaultViewModelFactories so Hilt-provided view models resolve.
 */
package com.ixdezo.tv.ui.main.showmore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import app.ui.preview.ViewWidthSync;

import injection.ShowMoreAssetsFragmentInjector;

import java.util.List;

import app.menu.state.MenuPreviewState;

import navigation.NavigationEventDataHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

import app.callback.SubscriptionResultHandler;

import perf.Tracer;

import visibility.CompositeVisibleItemsProvider;

/**
 * Shared state is componentContext, set once and reused, componentManager, guarded by
 * componentManagerLock, and the injected flag that makes inject() run once.
 */
public abstract class Hilt_ShowMoreAssetsFragment<VM extends GridViewModel> extends AbstractHomeGridFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public h_2 componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean componentContextInjected = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Idempotent: after the first call with an attached context, later calls keep the same h_2 and
     * flag.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.getContext(), this);
            // The flag comes from d_2.D on the first base context only and is not recomputed on
            // later attaches.
            this.componentContextInjected = d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag from d_2.D is false;
        // otherwise it builds or returns the stored h_2, even after the base context is gone.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 componentContextWrapper = this.componentContext;
        // On a re-attach, an existing h_2 must point at the same activity; attaching to a
        // different activity throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The h_2 must exist before inject(), so the component manager sees the prepared context.
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new h_2 around this inflater and clones the inflater with it, so
        // views inflated here get that context rather than the plain one.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure at most one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag is set before any binding is resolved, so if a lookup throws partway, later
        // attaches skip injection and leave the remaining fields unset.
        if (!this.injected) {
            this.injected = true;
            // The same component object is cast both to ShowMoreAssetsFragmentInjector and to
            // ApplicationComponent, so it must implement both or a ClassCastException is thrown.
            ShowMoreAssetsFragmentInjector generatedComponent = (ShowMoreAssetsFragmentInjector) generatedComponent();
            // Only works when the concrete subclass is ShowMoreAssetsFragment; any other subclass
            // fails this cast.
            ShowMoreAssetsFragment fragment = (ShowMoreAssetsFragment) this;
            AppComponent appComponent = ((ApplicationComponent) generatedComponent).appComponent;
            fragment.gridScrollHelper = appComponent.gridScrollHelper();
            fragment.gridBinderList = (List) appComponent.gridBinderListProvider.get();
            fragment.perfTracer = (Tracer) appComponent.tracerProvider.get();
            // Resolved but not stored on the fragment.
            MenuPreviewState menuPreviewState = (MenuPreviewState) appComponent.menuPreviewStateProvider.get();
            fragment.widgetRecyclerViewCompositeVisibleItemsProvider = (CompositeVisibleItemsProvider) appComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
            fragment.navigationEventDataHolder = (NavigationEventDataHolder) appComponent.navigationEventDataHolderProvider.get();
            fragment.focusFrameManager = (ViewWidthSync) appComponent.focusFrameManagerProvider.get();
            fragment.promoPurchaseResultNavigationManager = (SubscriptionResultHandler) appComponent.subscriptionResultHandlerProvider.get();
            // Resolved but not stored on the fragment.
            HomeRouterContract homeRouterContract = (HomeRouterContract) appComponent.homeRouterContractProvider.get();
            fragment.providerGridFragmentInjection = appComponent.providerGridFragmentInjection();
            fragment.homeGridController = appComponent.homeGridController();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
