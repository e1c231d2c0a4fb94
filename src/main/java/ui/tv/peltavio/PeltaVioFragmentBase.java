/*
 * Injects the controller, loader manager and home navigator into PeltaVioFragment the first time
 * it attaches, using a Hilt component that is built lazily. Either attach overload calls the
 * superclass first, then creates the context wrapper from the base context, then injects. The
 * controller comes from the fragment-level component and the other two fields come from that
 * component's appComponent. The inflater and the ViewModel factory are routed through Hilt.
 * Because every override is final, subclasses cannot change this order.
 */
package ui.tv.peltavio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment;

import loader.LoaderStateHolder;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for PeltaVioFragment. inject() casts this to that class, and every lifecycle override
 * here is final.
 */
public abstract class PeltaVioFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  // Lazily created manager of this fragment's generated component.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper handed out by getContext(); null until the fragment is attached.
  public ComponentContextWrapper contextWrapper;
  /**
   * Set only when the wrapper is first made. It lets getContext return the wrapper while the base
   * context is still null.
   */
  public boolean disableGetContext;

  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used to avoid re-entering the overridden getContext, which calls
      // this method.
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Flipped before the work, so injection runs at most once per instance even across repeated
      // attaches.
      injected = true;
      FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();

      PeltaVioFragment fragment = (PeltaVioFragment) this;
      // The same component object is viewed as ApplicationComponent; a component that is not of
      // that type fails here with ClassCastException.
      ApplicationComponent fragmentComponent2 = (ApplicationComponent) fragmentComponent;
      // peltaVioController comes from the fragment-level component. homeLoaderManager and
      // homeNavigator come from its appComponent.
      fragment.peltaVioController = (PeltaVioStateHolder) fragmentComponent2.peltaVioStateHolder.get();
      AppComponent injector = fragmentComponent2.appComponent;
      fragment.homeLoaderManager = (LoaderStateHolder) injector.loaderStateHolder.get();
      fragment.homeNavigator = (HomeRouterContract) injector.homeRouter.get();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless the flag is set; after attach it always returns the
    // single cached wrapper.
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
    // The first attach passes because no wrapper exists yet. A later attach to a different
    // activity breaks the precondition.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // Has no activity check, since there is no activity argument to compare against.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater in a fresh ComponentContextWrapper tied to this fragment.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so the manager is built once even when threads
    // race.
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
