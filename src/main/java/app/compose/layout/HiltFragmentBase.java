/*
 * Base fragment that puts its host context behind a ComponentContextWrapper and lazily creates one
 * FragmentComponentManager per fragment. getContext, both onAttach overloads and
 * onGetLayoutInflater all hand out wrapped contexts, and ensureComponentManager builds the wrapper
 * on whichever of them runs first. onAttach runs the one-time block guarded by injected, and the
 * Activity overload also checks that a later attach uses the same activity. The default ViewModel
 * factory is routed through Hilt's DefaultViewModelFactories.
 */
package app.compose.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import base.BaseFragment;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragment;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first ensureComponentManager call and then reused; getContext returns it in
     * place of the raw host context.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager component;
    /**
     * Result of d_2.D on the host context, taken when the wrapper is built; when it is true,
     * getContext still returns the wrapper after super.getContext() becomes null.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs its body only once, so a later attach to another host keeps the first wrapper;
     * onAttach(Activity) checks for that case.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.hasHiltContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
    public final Context getContext() {
        // Before attach, with no host context and hasHiltContext false, this returns null instead
        // of building a wrapper around a null context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt so that ViewModels of this fragment come from the
        // Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        // A wrapper here means an earlier attach; if its activity is not this one, checkState
        // throws an IllegalStateException with the message below.
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        if (componentContextWrapper != null) {
            if (FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
                sameContext = false;
            }
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is set before the component is fetched, so any later onAttach skips this block.
        if (!this.injected) {
            this.injected = true;
            LayoutMarker layoutMarker = (LayoutMarker) generatedComponent();
            MobileNumberFragment mobileNumberFragment = (MobileNumberFragment) this;
            layoutMarker.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same one-time flow as the Activity overload, but without the check that the activity is
        // unchanged.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            LayoutMarker layoutMarker = (LayoutMarker) generatedComponent();
            MobileNumberFragment mobileNumberFragment = (MobileNumberFragment) this;
            layoutMarker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a ComponentContextWrapper around itself, so views inflated
        // through it see the wrapped context instead of the plain one.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
