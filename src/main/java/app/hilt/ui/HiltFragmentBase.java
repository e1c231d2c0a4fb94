/*
 * Gives a fragment Hilt wiring. On attach it wraps the host context in a ComponentContextWrapper
 * and then runs a one-time injection step against a FragmentComponentManager that is built lazily.
 * getContext and onGetLayoutInflater hand out the wrapped context, and view models are routed
 * through Hilt's factory. Both attach overloads call ensureContext before inject.
 */
package app.hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.ixdezo.tv.ui.filters.sorting.SortingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import base.BaseFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ComponentContextWrapper hiltContextWrapper;

  /**
   * Set once, when the wrapper is created; while it is true, getContext keeps returning the
   * wrapper even after the superclass context becomes null.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag makes the step run once per instance.
   */
  public boolean injected = false;

  public final void ensureContext() {
    if (hiltContextWrapper == null) {
      hiltContextWrapper = new ComponentContextWrapper(super.getContext(),
          this);
      contextInjected = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return hiltContextWrapper;
  }

  private void inject() {
    if (!injected) {
      injected = true;
      // SortingFragment has no injected members; only the component and fragment types are checked.
      HiltComponentMarker marker = (HiltComponentMarker) generatedComponent();
      SortingFragment fragment = (SortingFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is kept across attaches, so attaching later to a different activity fails here
    // with IllegalStateException.
    Preconditions.checkState(
        hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper, so views inflated through this inflater resolve the same
    // component as the fragment.
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so that two threads racing past the first check create
        // only one manager.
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
