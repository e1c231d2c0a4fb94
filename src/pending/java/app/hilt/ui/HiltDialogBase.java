/*
 * Hilt base for a dialog fragment. It wraps the attach context in a ComponentContextWrapper,
 * builds the FragmentComponentManager lazily under a lock, and on attach fills in the screen
 * tracker, analytics manager and message logger of the SortingDialog that this instance must be.
 * Both attach overloads run ensureContext before inject, and getContext and the layout inflater
 * expose the wrapped context.
 */
package app.hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;
import com.ixdezo.tv.ui.filters.sorting.SortingDialog;
import dialog.BaseDialogFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogBase extends BaseDialogFragment {

  public ComponentContextWrapper hiltContextWrapper;

  /**
   * Set when the wrapper is first created; it lets getContext keep returning the wrapper once the
   * superclass context is gone.
   */
  public boolean contextInjected = false;

  /**
   * Guards inject, which both onAttach overloads call, so the fields are filled only once.
   */
  public boolean injected = false;
  /**
   * Volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return hiltContextWrapper;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The generated component must implement both this injector type and FragmentComponent;
      // otherwise a cast here or two lines below throws ClassCastException.
      SortingDialog_GeneratedInjector injector =
          (SortingDialog_GeneratedInjector) generatedComponent();
      // Only a SortingDialog instance passes this cast.
      BaseAnalyticsDialogFragment dialog = (SortingDialog) this;
      ApplicationComponent component = ((FragmentComponent) injector).applicationComponent;
      dialog.screenTracker = component.screenTracker();
      // The analytics manager and the logger come from providers on each injection, while the
      // screen tracker comes from a component method.
      dialog.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
      dialog.messageLogger = (MessageLogger) component.messageLoggerProvider.get();
    }
  }

  public final void ensureContext() {
    if (hiltContextWrapper == null) {
      hiltContextWrapper =
          new ComponentContextWrapper(super.getContext(), this);
      contextInjected = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to a different activity, because the wrapper from the first attach is
    // kept.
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
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, this));
  }

  public final Object generatedComponent() {
    // Re-checked inside the lock so that racing threads build only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** The dialog's view models (SortingDialog's) come from Hilt's fragment factory, as in the other Hilt bases. */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
