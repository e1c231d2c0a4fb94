/*
 * Gives the filter result grid fragment Hilt injection. It supplies a component-aware context,
 * keeps one FragmentComponentManager per fragment, and on attach copies dependencies from the
 * application-level AppComponent into the concrete FilterDialogResultFragment. getContext and both
 * onAttach overloads share one lazily built ComponentContextWrapper, and injection runs once,
 * after that wrapper exists.
 */
package com.ixdezo.tv.ui.filters.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import filterresult.FilterResultMarker;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import java.util.List;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FilterDialogResultFragment<VM extends GridViewModel>
    extends AbstractHomeGridFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Built on first use and reused by getContext; nothing in this class sets it back to null.
   */
  public ComponentContextWrapper componentManager;

  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Set together with the wrapper; when true, getContext keeps handing out the wrapper after the
   * base context is gone.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Becomes true before any dependency is read, so a failed injection is not retried on a later
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null and callers get null
    // rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = d_2.D(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper newComponentMgr = componentManager;
    ComponentContextWrapper contextManager = componentManager;
    // Only a repeat attach is checked: through the existing wrapper it must resolve to the same
    // activity, or checkArgument fails.
    Preconditions
        .checkArgument(newComponentMgr == null || FragmentComponentManager.findActivity(contextManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Repeat calls leave the fields unchanged because inject checks its flag first.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made for each inflater, separate from the shared field, so inflated views
    // get this fragment's component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  public final void inject() {
    if (injected == false) {
      injected = true;

      // Dependencies are read directly from the application-level component
      FilterResultMarker injector = (FilterResultMarker) generatedComponent();
      FilterDialogResultFragment fragment = (FilterDialogResultFragment) this;
      AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
      fragment.gridScrollHelper = appComponent.gridScrollHelper();
      fragment.gridBinderList = (List) appComponent.gridBinderListProvider.get();
      fragment.perfTracer = (perf.Tracer) appComponent.tracerProvider.get();
      // Resolved but not stored
      app.logging.Logger2 logger = (app.logging.Logger2) appComponent.loggerProvider.get();
      // Unlike the other provider reads, this one is assigned without a cast, so the provider's
      // type must already match the field.
      fragment.widgetRecyclerViewCompositeVisibleItemsProvider = appComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
      fragment.navigationEventDataHolder = (navigation.NavigationEventDataHolder) appComponent.navigationEventDataHolderProvider.get();
      fragment.focusFrameManager = (app.ui.preview.ViewWidthSync) appComponent.focusFrameManagerProvider.get();
      fragment.promoPurchaseResultNavigationManager = (app.callback.SubscriptionResultHandler) appComponent.subscriptionResultHandlerProvider.get();
      fragment.navigator = (HomeRouterContract) appComponent.homeRouterProvider.get();
      fragment.providerGridFragmentInjection = appComponent.providerGridFragmentInjection();
      fragment.homeGridController = appComponent.homeGridController();
    }
  }
  @Override
  public final Object generatedComponent() {
    // The unlocked check avoids synchronizing on every call, the recheck under the lock allows
    // only one FragmentComponentManager, and volatile makes its publication visible.
    if (generatedComponentManager == null) {
      Object object = componentManagerLock;
      synchronized (object) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the fragment's own default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
