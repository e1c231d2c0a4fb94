/*
 * Gives a fragment Hilt-style setup: a lazily built context wrapper returned from getContext and
 * used for layout inflation, a lazily created FragmentComponentManager whose component k()
 * returns, and a one-time injection step run from either onAttach overload. Attachment must come
 * first, because the wrapper is built from the base fragment's context. The default ViewModel
 * factory comes from Hilt's DefaultViewModelFactories, which wraps the base class's factory.
 */
package app.subscription3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment;

public abstract class HiltFragmentBase extends BaseFragment implements sh0.b_2 {
    public qh0.h_2 contextWrapper;
    public boolean contextInjectable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltFragmentBase() {
        this.contextInjectable = false;
    }

    public final void initContextWrapper() {
        // Built only once. Later calls keep the first wrapper, and onAttach(Activity) checks that
        // it still matches the activity.
        if (contextWrapper == null) {
            this.contextWrapper = new qh0.h_2(super.getContext(), this);
            contextInjectable = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, while contextInjectable is still false, null is returned. Once the
        // wrapper exists, it is returned even if the base context has become null.
        if (super.getContext() == null && !contextInjectable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 theWrapper = contextWrapper;
        // A first attach has no wrapper and passes. A later attach passes only if the wrapper
        // resolves to the activity being attached; otherwise checkState throws with the message
        // below.
        boolean isValid =
                theWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(theWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                isValid,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        // The flag makes the body run at most once per instance, whichever onAttach overload comes
        // first.
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            app.di.ApplicationComponent entryPoint = (app.di.ApplicationComponent) k();
            SubscriptionCallbackFragment subscriptionCallbackFragment = (SubscriptionCallbackFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a new qh0.h_2 built from that inflater and this
        // fragment.
        return inflater.cloneInContext(
                new qh0.h_2(inflater, this));
    }

    @Override
    public final Object k() {
        // Double-checked locking: the volatile field is read without the lock, and componentLock
        // guards creation so that only one manager is built per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
