/*
 * A fragment base that lazily creates an h_2 from the attached context and returns it from
 * getContext. Both onAttach overloads create the h_2 first. Only on the first attach do they fetch
 * the generated component through k and set injected, so later attaches skip that step. k uses
 * double-checked locking on componentLock with the volatile cache field, so only one
 * FragmentComponentManager is created across threads. getDefaultViewModelProviderFactory hands
 * Hilt's fragment factory the superclass default.
 */
package app.constraint.lambdas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

/** Base Fragment with support for Hilt injection. */
public abstract class HiltFragmentBase extends cn.b_2 implements sh0.b_2 {

  public h_2 componentManager;

  /**
   * It is set once, when the h_2 is created. When true, getContext proceeds even if the superclass
   * context is null.
   */
  public boolean disableGetContext;

  public volatile FragmentComponentManager generatedComponentCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltFragmentBase() {
    disableGetContext = false;
  }

  public final void initComponentManager() {
    // This guard makes creation run once, and later calls do not rebuild the h_2 or recompute
    // disableGetContext.
    if (componentManager == null) {
      componentManager = new h_2(super.getContext(), this);
      disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context, return null unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    f0_3 = true;
    // It fails if a later attach comes from a different activity than the one the existing h_2
    // resolves to.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      HiltFragmentBase_GeneratedInjector injector = (HiltFragmentBase_GeneratedInjector) k();
      OtpFragment fragment = (OtpFragment) this;
      // The getClass call throws NullPointerException if k returned null, and no members are
      // assigned here.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      HiltFragmentBase_GeneratedInjector injector = (HiltFragmentBase_GeneratedInjector) k();
      OtpFragment fragment = (OtpFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(
        new h_2(superLayoutInflater, this));
  }

  @Override
  public final Object k() {
    if (generatedComponentCache == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (generatedComponentCache == null) {
          generatedComponentCache = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentCache.generatedComponent();
  }

  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
