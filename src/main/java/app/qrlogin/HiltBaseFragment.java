/*
 * Base fragment that wires itself into Hilt. It wraps the host context in a
 * ComponentContextWrapper, creates the FragmentComponentManager lazily on first use, and records
 * injection once on the first attach. It also clones the layout inflater into the wrapped context
 * and supplies Hilt's default ViewModel factory. Both onAttach overloads create the wrapper before
 * the component is requested, so getContext returns the wrapper from then on.
 */
package app.qrlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public ComponentContextWrapper contextWrapper;
  public boolean hasParentContext = false;

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      this.hasParentContext = com.bumptech.glide.d_2.D(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is neither a base context nor an earlier positive
    // hasParentContext result; once that flag is set, the existing wrapper keeps being returned.
    if (super.getContext() == null && !this.hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = this.contextWrapper;
    // Re-attaching to a different activity fails this check, so an instance can't carry a wrapper
    // built for an old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag limits the component lookup to the first attach, whichever overload runs.
    if (!this.injected) {
      this.injected = true;
      QrCodeLoginInjector injector = (QrCodeLoginInjector) generatedComponent();
      QrCodeLoginFragment fragment = (QrCodeLoginFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      QrCodeLoginInjector injector = (QrCodeLoginInjector) generatedComponent();
      QrCodeLoginFragment fragment = (QrCodeLoginFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    // Inflating through the clone gives inflated views the component wrapper as their context.
    return baseInflater.cloneInContext(new ComponentContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
