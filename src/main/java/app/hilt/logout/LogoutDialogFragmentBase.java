/*
 * Gives a leanback guided-step logout dialog the same context wrapping and lazy component as the
 * other fragment bases. Both onAttach overloads build the wrapper first. Then, once per instance,
 * they create the component, cast it to HiltComponentOwner and cast this to LogoutDialogFragment.
 * No fields are assigned, so this step only forces the component into existence and throws
 * ClassCastException if either type does not match. View models resolve through Hilt's default
 * fragment factory.
 */
package app.hilt.logout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.ui.auth.logout.LogoutDialogFragment;

public abstract class LogoutDialogFragmentBase extends GuidedStepSupportFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once, from the context seen at the first request, and reused afterwards.
     */
    public ComponentContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component step runs at most once per instance.
     */
    public boolean injected = false;

    // Hands out the component-aware context once the fragment has one.
    @Override
    public final Context getContext() {
        // Also returns the wrapper after detach once disableGetContextFix is set, since super.getContext()
        // is then null.
        if (super.getContext() != null || disableGetContextFix) {
            createContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Fragment.onAttach(Activity) only marks the super call.
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = contextWrapper;
        // Rejects a reattach to any activity other than the one the existing wrapper sits over.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // This overload is also reached from onAttach(Context) through the androidx super call;
        // the flag turns the second pass into a no-op.
        if (!injected) {
            injected = true;
            ((HiltComponentOwner) generatedComponent()).getClass();
            LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        // Covers hosts without an activity, where onAttach(Activity) is never reached.
        if (!injected) {
            injected = true;
            ((HiltComponentOwner) generatedComponent()).getClass();
            LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made over the inflater on each call, so inflated views see this
        // fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // Creation of the manager is guarded by the double-checked lock above; the component
        // itself is requested on every call.
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Unbound view models fall back to the superclass factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
