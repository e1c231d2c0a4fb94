package hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;

import dagger.hilt.internal.Preconditions;


import app.di.AppComponent;
import app.di.ApplicationComponent;

import dialog.BaseDialogFragment;

import app.logging4.MessageLogger;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Dialog base that wraps its context in a component context and injects fields once on attach.
 */
public abstract class InjectedFragment extends BaseDialogFragment {
  public ComponentContextWrapper componentContext;
  public boolean contextRetained = false;

  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public InjectedFragment() {
    super();
  }

  @Override
  public final Context getContext() {
    // While detached, no wrapper is created unless the context was retained.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void injectDependencies() {
    // The flag makes injection run once even though both onAttach overloads call it.
    if (!injected) {
      injected = true;
      ComponentMarker generatedComponent = (ComponentMarker) getGeneratedComponent();
      // The cast fails unless the concrete subclass is a FilterErrorScreenFragment.
      FilterErrorScreenFragment dialog = (FilterErrorScreenFragment) this;
      AppComponent appComponent = ((ApplicationComponent) generatedComponent).appComponent;
    }
  }

  /**
   * The wrapper is built once; later calls keep the first wrapper and retained flag.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      contextRetained = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  /**
   * Checks that the fragment is not re-attached to another activity, then injects it.
   *
   * @param activity The parent activity fragment is attached to.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment whose wrapper already points at one activity must not attach to another.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper must exist before injection so the component sees the attached context.
    ensureComponentContext();
    injectDependencies();
  }

  /**
   * Injects the fragment once it is attached.
   *
   * @param context The parent context fragment is attached to.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectDependencies();
  }

  /**
   * The LayoutInflater returned by this method will contain the context provided by the {@link
   * ComponentContextWrapper}.
   *
   * @param savedInstanceState The last saved instance state of the Fragment, or null if this is a
   *     freshly created Fragment.
   * @return The LayoutInflater used to inflate the Fragment's UI, including its child views.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a component-aware context instead of the plain activity one.
    return layoutInflater.cloneInContext(
        new ComponentContextWrapper(layoutInflater, /* baseContext= */ this));
  }

  public final Object getGeneratedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
