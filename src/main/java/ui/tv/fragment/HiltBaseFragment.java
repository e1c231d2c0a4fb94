/*
 * Gives TV fragments a Hilt component and a context wrapper, and fills a presenter field on
 * attach. Both onAttach overloads first let the superclass attach, then build the wrapper from the
 * superclass context, then inject. The component manager is created lazily under a lock and shared
 * by every call to generatedComponent. The layout inflater and the default ViewModel factory are
 * both routed through Hilt so that views and ViewModels see the same component.
 */
package ui.tv.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ApplicationComponent;
import app.errors.ErrorToastPresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  // Lazily created manager of this fragment's generated component.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper handed out by getContext(); null until the fragment is attached.
  public ComponentContextWrapper contextWrapper;
  /**
   * Computed once, when the wrapper is built. When true, getContext still returns the wrapper even
   * if the fragment has no base context.
   */
  public boolean disableGetContext;

  public final Object componentLock = new Object();
  /**
   * Set to true before any lookup, so a second attach does not replace fields that were already
   * filled.
   */
  public boolean injected = false;

  /**
   * Uses super.getContext() rather than the overridden getContext(), because the override calls
   * back into this method. The wrapper is built only once and then reused across calls.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  /**
   * Casts the component to the injector type and then to ApplicationComponent, and reads the
   * presenter from its appComponent. The cast of this to BaseTvFragment means subclasses must be
   * of that type, or attach fails with ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      BaseTvFragmentInjector fragmentInjector = (BaseTvFragmentInjector) generatedComponent();
      ApplicationComponent injector = (ApplicationComponent) fragmentInjector;

      BaseTvFragment fragment = (BaseTvFragment) this;
      fragment.contentPresenter = (ErrorToastPresenter) injector.appComponent.errorToastPresenterProvider.get();
    }
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, so callers get null rather than a wrapper around
    // nothing, unless the flag allows it.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = contextWrapper;
    // Before the first attach the wrapper is null and the check passes. On a later attach, it
    // fails if the wrapper resolves to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new ComponentContextWrapper, so inflated views can reach
    // this fragment's component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The field is volatile, so a thread that skips the lock sees a fully
    // built manager, and only one manager is ever assigned.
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
