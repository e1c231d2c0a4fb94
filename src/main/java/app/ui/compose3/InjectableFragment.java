/*
 * Base fragment that routes the fragment's context, layout inflater and view-model factory through
 * a component manager bound to this fragment. The first attach creates a context wrapper once. It
 * then builds the generated component lazily under a lock, casts it and this fragment, and sets a
 * flag so later attaches skip that step. getContext and onGetLayoutInflater hand out wrappers tied
 * to this fragment instead of the raw host context.
 */
package app.ui.compose3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import base.BaseFragment;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ComponentContextWrapper componentManager;
    public boolean disableGetContext = false;

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper componentManager = this.componentManager;
        // A wrapper made for one activity must not serve another. If a retained fragment is
        // reattached to a different activity, this fails fast instead of handing out a stale
        // context.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Both overloads can run for one attach, because the Context version's super call reaches
        // onAttach(Activity). The flag keeps the cast step to a single run.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and the target type are checked.
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            // This cast throws ClassCastException for any subclass other than
            // MobileNumberNotConnectedFragment.
            MobileNumberNotConnectedFragment fragment = (MobileNumberNotConnectedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            MobileNumberNotConnectedFragment fragment = (MobileNumberNotConnectedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, this returns null like a plain fragment.
        // Otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapped context lets inflated views resolve this
        // fragment's component.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}
