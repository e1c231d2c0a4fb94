package app.hilt.logout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import components.GeneratedComponentOwner;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.ui.auth.logout.LogoutDialogFragment;

/**
 * Base for LogoutDialogFragment: wraps its context and inflater so lookups reach the Hilt
 * component, and builds that component once.
 */
public abstract class LogoutDialogFragmentBase extends GuidedStepSupportFragment implements GeneratedComponentOwner {

    public ComponentContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Hands out the component-aware context once the fragment has one.
    @Override
    public final Context G0() {
        // Also returns the wrapper after detach once disableGetContextFix is set, since super.G0()
        // is then null.
        if (super.G0() != null || disableGetContextFix) {
            createContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first attached context; later attaches reuse it, which is why W0
            // checks the activity matches.
            contextWrapper = new ComponentContextWrapper(super.G0(), this);
            // Decided at wrapper creation only; G0 reads this flag on every later call.
            disableGetContextFix = com.bumptech.glide.d_2.D(super.G0());
        }
    }

    @Override
    public final void W0(Activity activity) {
        // Sets the flag directly instead of calling super.W0.
        f0_3 = true;
        ComponentContextWrapper componentContextWrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper for the old one,
        // so this fails fast.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // Both attach callbacks can run; the flag keeps injection to one pass.
        if (!injected) {
            injected = true;
            ((HiltComponentOwner) generatedComponent()).getClass();
            LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this;
        }
    }

    @Override
    public final void X0(Context context) {
        super.X0(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((HiltComponentOwner) generatedComponent()).getClass();
            LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this;
        }
    }

    @Override
    public final LayoutInflater d1(Bundle bundle) {
        LayoutInflater inflater = super.d1(bundle);
        // Inflated views see the component through the wrapped context rather than the bare
        // activity.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        // componentHolder is volatile, so readers outside the lock see a fully built manager.
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory x() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.x());
    }
}
