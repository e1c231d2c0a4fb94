/*
 * Attaches a Hilt component and context wrapper to match center TV fragments, and sets their error
 * toast presenter on the first attach. Both attach overloads run in the same order: the superclass
 * attaches, the wrapper is built from the superclass context, then injection runs once. The
 * component manager is created lazily and guarded by componentLock. The inflater and the ViewModel
 * factory go through Hilt so that views and ViewModels share that component.
 */
package ui.tv.peltavio;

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

/**
 * Base for match center TV fragments with a lazily built component and a context wrapper. inject()
 * casts this to BasePeltaVioFragment, so subclasses must be that type.
 */
public abstract class HiltTvFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  // Lazily created manager of this fragment's generated component.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper handed out by getContext(); null until the fragment is attached.
  public ComponentContextWrapper contextWrapper;
  /**
   * Computed together with the wrapper. When true, getContext returns the wrapper even while the
   * base context is null.
   */
  public boolean disableGetContext;

  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads the superclass context directly; calling the overridden getContext here would
      // recurse back into this method.
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the lookups so that later attaches skip injection entirely. The component is
      // cast to both the injector interface and ApplicationComponent before errorToastPresenter is
      // read.
      injected = true;
      BasePeltaVioFragmentInjector fragmentInjector = (BasePeltaVioFragmentInjector) generatedComponent();
      ApplicationComponent injector = (ApplicationComponent) fragmentInjector;

      BasePeltaVioFragment fragment = (BasePeltaVioFragment) this;
      fragment.contentPresenter = (ErrorToastPresenter) injector.appComponent.errorToastPresenter.get();
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless disableGetContext is set; otherwise the wrapper is created
    // if needed and returned.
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
    // Passes while no wrapper exists yet. After that, attaching to a different activity fails the
    // precondition.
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
    // A new wrapper is made on every call, so every inflater handed out carries this fragment's
    // component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile read avoids locking after the first call, and the lock
    // stops two threads from each making a manager.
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
    // Hilt's factory wraps the superclass default factory instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
