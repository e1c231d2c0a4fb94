/*
 * Sets the analytics logger on CatfishFragment through a Hilt component that is created lazily,
 * the first time the fragment attaches. The superclass attaches first, then the context wrapper is
 * built from the base context, and then injection runs once. The component manager is made once
 * under componentLock and shared by all later calls. The layout inflater and the ViewModel factory
 * are routed through Hilt. All overrides are final, which fixes this sequence for subclasses.
 */
package ui.tv.catfish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics2.AnalyticsLogger;
import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ApplicationComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSportFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  // Lazily created manager of this fragment's generated component.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper handed out by getContext(); null until the fragment is attached.
  public ComponentContextWrapper contextWrapper;
  /**
   * Computed only when the wrapper is first created. When true, getContext returns the wrapper
   * even without a base context.
   */
  public boolean disableGetContext;

  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses the superclass context because the overridden getContext calls this method, and
      // calling it here would loop.
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Marked before the lookup, so any later attach skips reinjection.
      injected = true;
      CatfishFragmentInjector fragmentInjector = (CatfishFragmentInjector) generatedComponent();

      CatfishFragment fragment = (CatfishFragment) this;
      // The component must also be an ApplicationComponent; the logger is read from its
      // appComponent and cast to AnalyticsLogger.
      ApplicationComponent catfishFragmentComponent = (ApplicationComponent) fragmentInjector;
      Object analyticsLogger = catfishFragmentComponent.appComponent.analyticsLogger.get();
      fragment.analyticsManager = (AnalyticsLogger) analyticsLogger;

    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless the flag is set; otherwise it returns the one cached
    // wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach. Later attaches must resolve to the same
    // activity, or the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // A new wrapper is created on each call, so each inflater handed out reaches this fragment's
    // component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists, and the second check inside the
    // lock keeps the manager to a single instance.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
