/*
 * Attaches Hilt dependency injection to the sport event details grid fragment. On attach it wraps
 * the host context in a ComponentContextWrapper, then fills the fields of the concrete
 * SportEventDetailsGridFragment from the application-level AppComponent. getContext shares that
 * one wrapper, while each layout inflater gets its own. The FragmentComponentManager behind
 * generatedComponent is created lazily under a lock. Both onAttach overloads build the wrapper
 * before calling inject, and view models come through Hilt's default fragment factory.
 */
package com.ixdezo.tv.ui.details.sportEventDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.d_2;
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;

import app.sportevent.listeners.SportEventMarker;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import java.util.List;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SportEventDetailsGridFragment<VM extends GridViewModel>
    extends AbstractHomeGridFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Built once by initializeComponentContext and not cleared anywhere in this class, so later
   * calls reuse the first base context.
   */
  public ComponentContextWrapper componentManager;

  /**
   * Volatile so the unlocked null test in generatedComponent sees a fully built manager from any
   * thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * When true, getContext keeps returning the wrapper even after the base context has become null;
   * its value is set when the wrapper is first built.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before any field is filled, so if a provider throws, injection still counts as done and
   * later attach calls skip it.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null comes back only while there is no base context and the flag is false; in every other
    // case callers get the shared wrapper.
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
    // A first attach passes because the wrapper is still null; a repeat attach must resolve,
    // through the existing wrapper, to the same activity, or checkArgument fails with this
    // message.
    Preconditions
        .checkArgument(newComponentMgr == null || FragmentComponentManager.findActivity(contextManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before inject, because injection reaches the component through this
    // fragment.
    initializeComponentContext();
    inject();
  }
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper around the inflater rather than reusing the field, so views
    // inflated here get a context tied to this fragment's component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  public final void inject() {
    // Because both onAttach overloads call inject, only the first call does any work.
    if (injected == false) {
      injected = true;

      // Dependencies are read directly from the application-level component
      SportEventMarker injector = (SportEventMarker) generatedComponent();
      // Throws ClassCastException unless the concrete subclass is SportEventDetailsGridFragment.
      SportEventDetailsGridFragment fragment = (SportEventDetailsGridFragment) this;
      // Reaching appComponent requires the component to be an ApplicationComponent as well as a
      // SportEventMarker; otherwise this cast throws.
      AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
      // Dependencies exposed as methods are called directly, and the rest come from each
      // provider's get(), cast to the field type.
      fragment.gridScrollHelper = appComponent.gridScrollHelper();
      fragment.gridBinderList = (List) appComponent.gridBinderListProvider.get();
      fragment.perfTracer = (perf.Tracer) appComponent.tracerProvider.get();
      // Resolved but not stored
      app.logging.Logger2 logger = (app.logging.Logger2) appComponent.loggerProvider.get();
      fragment.navigationEventDataHolder = (navigation.NavigationEventDataHolder) appComponent.navigationEventDataHolderProvider.get();
      fragment.focusFrameManager = (app.ui.preview.ViewWidthSync) appComponent.focusFrameManagerProvider.get();
      fragment.errorHandler = (errors.ErrorHandler) appComponent.errorHandlerProvider.get();
      fragment.promoPurchaseResultNavigationManager = appComponent.subscriptionResultHandlerProvider.get();
      fragment.navigator = (HomeContentNavigation) appComponent.homeContentNavigationProvider.get();
      fragment.globalNavigation = (homenavigation.FallbackHomeContentNavigation) appComponent.fallbackHomeContentNavigationProvider.get();
      fragment.assetInfoWidget = (rows.PromoRow) appComponent.assetInfoWidgetProvider.get();
      fragment.homeGridController = appComponent.homeGridController();
      fragment.widgetRecyclerViewCompositeVisibleItemsProvider = (visibility.CompositeVisibleItemsProvider) appComponent.widgetRecyclerViewCompositeVisibleItemsProvider.get();
      fragment.providerGridFragmentInjection = appComponent.providerGridFragmentInjection();
      // Resolved but not stored
      session.AppSessionManager sessionManager = appComponent.appSessionManager.get();
    }
  }
  @Override
  public final Object generatedComponent() {
    // The unlocked check skips synchronization once the manager exists, and the recheck inside the
    // lock stops two threads from both creating one.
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
    // The fragment's own default factory is passed to Hilt as the delegate, and view models are
    // created through the combined factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
