/*
 * Base dialog fragment that wires dependency injection for the chooser dialog. On attach it makes
 * sure a ComponentContextWrapper exists, then fills the ChooserDialogFragment's fields once from
 * the app component. getContext and onGetLayoutInflater hand out wrapped contexts so that inflated
 * views can reach the component. The fragment component manager is built lazily under a lock. The
 * default view-model factory is routed through Hilt's fragment factory.
 */
package app.settings.chooser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import homenavigation.FallbackHomeContentNavigation;

public abstract class HiltBaseFragment extends AbstractAnalyticsFullScreenDialog implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created once on first need and kept for the fragment's lifetime. A later attach only checks
   * it, never replaces it.
   */
  public ComponentContextWrapper componentManager;

  /**
   * Set once when the wrapper is created, from a check on the base context. While true, getContext
   * returns the wrapper even after the base context has become null.
   */
  public boolean useFragmentContext = false;

  /**
   * Both onAttach overloads call injectDependencies, and the platform may invoke both of them.
   * This flag keeps the field assignments to a single run.
   */
  public boolean injectionDone = false;
  /**
   * Volatile so that the unsynchronized null check in generatedComponent sees a fully built
   * manager published by another thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the wrapper flag was set earlier.
    if (super.getContext() == null && !useFragmentContext) {
      return null;
    }

    ensureComponentManager();
    return componentManager;
  }

  public void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new ComponentContextWrapper(super.getContext(), this);
      useFragmentContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ComponentContextWrapper componentManager = this.componentManager;
    // A fragment that is re-attached must stay with the activity its wrapper was built for. A
    // different activity fails the state check.
    Preconditions.checkState(componentManager == null
        || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectDependencies();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectDependencies();
  }

  public void injectDependencies() {
    if (!injectionDone) {
      injectionDone = true;
      // The casts assume this instance is a ChooserDialogFragment and the component is an
      // ApplicationComponent. Any other subclass or component throws ClassCastException here.
      ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
      ChooserDialogFragment fragment = (ChooserDialogFragment) this;
      AppComponent appComponent = ((ApplicationComponent) componentHolder).appComponent;
      fragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
      fragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationPreferencesProvider.get();
      fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
      fragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
      fragment.globalNavigation = (FallbackHomeContentNavigation) appComponent.fallbackHomeNavigationProvider.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new ComponentContextWrapper, so views inflated through it
    // resolve the component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  public Object generatedComponent() {
    // Double-checked locking. The outer read skips the lock once the manager exists, and the inner
    // read stops two threads from both creating one.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
