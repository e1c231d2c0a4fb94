package tv.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;

import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseOtpFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public h_2 contextWrapper;
    public boolean hasParentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and the hasParentContext value taken
        // then.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new h_2(base, this);
            hasParentContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while super.getContext() is null and hasParentContext is false; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        h_2 wrapper = contextWrapper;
        // Passes only when no wrapper exists yet or FragmentComponentManager.findActivity of it is this same activity object.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // injected makes this step run only once, whichever of W0 and X0 comes first.
        if (!injected) {
            injected = true;
            OtpEntryPoint entryPoint = ((OtpEntryPoint) generatedComponent());
            // Only OtpWithMultipleAccountsFragment passes this cast; any other subclass throws
            // ClassCastException here.
            OtpWithMultipleAccountsFragment fragment = (OtpWithMultipleAccountsFragment) this;
            // the entry point has no members; only its presence is checked
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            OtpEntryPoint entryPoint = ((OtpEntryPoint) generatedComponent());
            OtpWithMultipleAccountsFragment fragment = (OtpWithMultipleAccountsFragment) this;
            // the entry point has no members; only its presence is checked
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the parent inflater in a new h_2.
        return parentLayoutInflater.cloneInContext(new h_2(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked check sees a fully built FragmentComponentManager. The locked
        // recheck keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
