/*
 * Hilt-style injection base for the unsubscribe promo fragment. It wraps the host context in an
 * h_2 wrapper and lazily builds a FragmentComponentManager under double-checked locking. ViewModel
 * creation goes through Hilt's fragment factory. Either onAttach overload creates the wrapper if
 * needed and fetches the component once, guarded by the injected flag. getContext returns the
 * wrapper, not the raw context.
 */
package app.packages.promo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class UnsubscribePromoFragmentBase extends BaseFragment implements sh0.b_2 {

    /**
     * Marked volatile so the unlocked read in k() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Holds the result of com.bumptech.glide.d_2.D for the context; when true, getContext builds
     * the wrapper even while the base context is null.
     */
    public boolean contextInjectable = false;
    public boolean injected = false;

    public h_2 componentManager;

    public final void ensureComponentManager() {
        // The wrapper is created once and reused, so it stays bound to the context of the first
        // attach.
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            contextInjectable = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the flag allows wrapping anyway.
        if (super.getContext() == null && !contextInjectable) {
            return null;
        }

        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        h_2 contextWrapper = componentManager;

        // An existing wrapper must resolve to the same activity as this attach; otherwise
        // checkState throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureComponentManager();
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true;
            // k() creates the component manager on first use; the result and this fragment are
            // cast to their concrete types.
            BaseDialogFragment injector = (BaseDialogFragment) k();
            UnsubscribePromoFragment fragment = (UnsubscribePromoFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The Context overload runs the same one-time step but has no different-activity check.
        if (!injected) {
            injected = true;
            BaseDialogFragment injector = (BaseDialogFragment) k();
            UnsubscribePromoFragment fragment = (UnsubscribePromoFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater onto a wrapper so views inflated for this fragment receive
        // the wrapped context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object k() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
