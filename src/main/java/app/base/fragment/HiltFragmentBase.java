package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import dagger.hilt.internal.Preconditions;
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import page.BasePageFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt base for {@link PackageListFragment}: wraps the fragment context and injects the fragment
 * once it is attached.
 */
public abstract class HiltFragmentBase extends BasePageFragment implements GeneratedComponentManager<Object> {
  // Lazily created component manager.
  public volatile FragmentComponentManager componentManager;
  // Lock object for component manager synchronization.
  public final Object componentLock = new Object();

  /**
   * Created once and reused; W0 compares its unwrapped activity with the next attach, so clearing
   * it would defeat that check.
   */
  public ComponentContextWrapper contextWrapper;
  public boolean contextAvailable = false;
  public boolean injected = false;

  /** Returns the wrapped context, or null while the fragment has no context. */
  @Override
  public final Context getContext() {
    // With no host context and no earlier valid context there is nothing to wrap, so null is
    // returned instead of a wrapper around null.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          new ComponentContextWrapper(super.getContext(), /* fragment= */ this);
      contextAvailable = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  /**
   * Attaches to an activity: checks that the fragment is not re-attached to another activity,
   * sets up the context wrapper and injects the fragment once.
   */
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // A non-null wrapper means the fragment was attached before; attaching it again to a different
    // activity fails here.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initContextWrapper();
    // The flag is set before the fields are assigned, so a second attach through W0 or X0 never
    // injects again.
    if (!injected) {
      injected = true;
      Object injector = ((FragmentComponent) generatedComponent());
      PackageListFragment unsafeFragment = (PackageListFragment) this;
      ApplicationComponent applicationComponent = (ApplicationComponent) injector;
      AppComponent daggerApplicationComponent = applicationComponent.appComponent;
      unsafeFragment.fragmentLifecycleLogger = daggerApplicationComponent.createAppInitializationUseCase();
    }
  }

  /** Attaches to a context: sets up the context wrapper and injects the fragment once. */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      Object injector = ((FragmentComponent) generatedComponent());
      PackageListFragment unsafeFragment = (PackageListFragment) this;
      ApplicationComponent applicationComponent = (ApplicationComponent) injector;
      AppComponent daggerApplicationComponent = applicationComponent.appComponent;
      unsafeFragment.fragmentLifecycleLogger = daggerApplicationComponent.createAppInitializationUseCase();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so views it inflates see the component context and
    // not the bare one.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, /* fragment= */ this));
  }

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field plus the lock ensure only one manager is ever
    // built, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Wraps the default view model factory of the superclass. */
  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
