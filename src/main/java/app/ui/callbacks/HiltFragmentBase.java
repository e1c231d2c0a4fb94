/*
 * Provides Hilt injection for a fragment by wrapping its context in a ComponentContextWrapper and
 * creating a FragmentComponentManager on first use. getContext and onGetLayoutInflater both hand
 * out wrapped contexts, so anything inflated or resolved through them sees this fragment's
 * component. Either onAttach overload makes sure the wrapper exists before the generated component
 * is resolved. The injected flag keeps that resolution to the first attach. The concrete instance
 * must be an AssetMoreInfoFragment, or the casts in onAttach throw.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureComponentManager first runs; after that it is reused for the life of the
     * fragment.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager component;
    /**
     * Holds the result of d_2.D on the host context when the wrapper is created; getContext relies
     * on it to decide whether to keep returning the wrapper after the host context becomes null.
     */
    public boolean contextSet = false;
    /**
     * Set on the first attach so later attaches or the second onAttach overload do not resolve the
     * component again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Idempotent, but it reads super.getContext(), so what it wraps depends on whether the
     * fragment is attached when it first runs.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.contextSet = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is not attached and contextSet is false.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentManager;
        // Allows a first attach (no wrapper yet) or a re-attach to the same activity; a different
        // activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The fragment has no members to inject; the component is only resolved.
            AssetMoreInfoFragment_GeneratedInjector injector = (AssetMoreInfoFragment_GeneratedInjector) generatedComponent();
            AssetMoreInfoFragment fragment = (AssetMoreInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            AssetMoreInfoFragment_GeneratedInjector injector = (AssetMoreInfoFragment_GeneratedInjector) generatedComponent();
            AssetMoreInfoFragment fragment = (AssetMoreInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater d1 = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around the base inflater, so views it inflates get
        // a context tied to this fragment.
        return d1.cloneInContext(new ComponentContextWrapper(d1, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids taking the lock once the manager
        // exists, and the second check stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for view models that Hilt does not
        // supply itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
