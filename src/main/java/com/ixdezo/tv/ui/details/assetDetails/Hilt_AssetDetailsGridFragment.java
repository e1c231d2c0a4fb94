/*
 * Base class that attaches dependency injection to the asset details grid fragment. Attaching
 * wraps the host context in a component context and then injects once. The injection copies grid
 * helpers, navigation, error handling and the asset info, cast, seasons and episode row widgets
 * from the singleton component into fields of the concrete AssetDetailsGridFragment. The component
 * manager is built lazily and under a lock in generatedComponent, and the context and inflater
 * overrides hand out the wrapped context so views and view models resolve against the same
 * component.
 */
package com.ixdezo.tv.ui.details.assetDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import details.AssetDetailsDependency;

import detailsdi.AssetDetailsGridFragment_GeneratedInjector;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import app.errors.ErrorToastPresenter;

import app.ui.preview.ViewWidthSync;

import homenavigation.FallbackHomeContentNavigation;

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

import rows.PromoRow;
import rows.GenreRow;
import rows.FeaturedRow;
import rows.SearchRow;

public abstract class Hilt_AssetDetailsGridFragment<VM extends GridViewModel> extends AbstractHomeGridFragment<VM> implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentManager;
    /**
     * Read by getContext: while false, a null fragment context is passed on as null; while true,
     * the wrapper built earlier keeps being returned.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread passing the unlocked check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AssetDetailsGridFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Wraps the context only the first time; later calls keep the existing wrapper, so
     * onAttach(Activity) checks that it still belongs to the attaching activity.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    /**
     * The injected flag makes this run once per instance. It depends on the component being
     * castable to both the injector and ApplicationComponent, and on this object being an
     * AssetDetailsGridFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            AssetDetailsGridFragment_GeneratedInjector injector = (AssetDetailsGridFragment_GeneratedInjector) generatedComponent();
            AssetDetailsGridFragment fragment = (AssetDetailsGridFragment) this;
            AppComponent singletonComponent = ((ApplicationComponent) injector).appComponent;
            fragment.gridScrollHelper = singletonComponent.gridScrollHelper();
            fragment.gridBinderList = (List) singletonComponent.gridBinderListProvider.get();
            fragment.perfTracer = (Tracer) singletonComponent.tracerProvider.get();
            MenuPreviewState menuPreviewState = (MenuPreviewState) singletonComponent.menuPreviewStateProvider.get();
            fragment.widgetRecyclerViewCompositeVisibleItemsProvider = (CompositeVisibleItemsProvider) singletonComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
            fragment.navigationEventDataHolder = (NavigationEventDataHolder) singletonComponent.navigationEventDataHolderProvider.get();
            fragment.focusFrameManager = (ViewWidthSync) singletonComponent.focusFrameManagerProvider.get();
            fragment.promoPurchaseResultNavigationManager = (SubscriptionResultHandler) singletonComponent.subscriptionResultHandlerProvider.get();
            fragment.navigator = (HomeContentNavigation) singletonComponent.homeContentNavigationProvider.get();
            fragment.globalNavigation = (FallbackHomeContentNavigation) singletonComponent.fallbackHomeContentNavigationProvider.get();
            fragment.errorHandler = (ErrorToastPresenter) singletonComponent.errorToastPresenterProvider.get();
            // Each provider result is cast to the row type its field declares, so a provider of
            // another type fails here with ClassCastException.
            fragment.assetInfoWidget = (PromoRow) singletonComponent.assetInfoWidgetProvider.get();
            fragment.castAndCrewItemWidget = (GenreRow) singletonComponent.castAndCrewItemWidgetProvider.get();
            fragment.seasonsItemWidget = (SearchRow) singletonComponent.seasonsItemWidgetProvider.get();
            fragment.episodeItemWidget = (FeaturedRow) singletonComponent.episodeItemWidgetProvider.get();
            fragment.providerGridFragmentInjection = singletonComponent.providerGridFragmentInjection();
            fragment.homeGridController = singletonComponent.homeGridController();
            AssetDetailsDependency assetDetailsDependency = (AssetDetailsDependency) singletonComponent.assetDetailsDependencyProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach the fragment context is null, so this returns null unless
        // disableGetContextFix is true, in which case the earlier wrapper is returned.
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
        // Fails with IllegalStateException when a wrapper already exists for a different activity,
        // which happens if this instance is attached again elsewhere after being retained.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The Context overload runs no same-activity check before wrapping and injecting.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views built by this inflater receive the wrapper as their context instead of the host's
        // plain one.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: once the manager exists no lock is taken, and the inner check
        // keeps two racing threads from both building one.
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
        // Returns a factory around the default one so view models obtained without an explicit
        // factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
