/*
 * Hilt-style base for SplashFragment that lazily builds a context wrapper and a
 * FragmentComponentManager, then injects splashDependency once on attach. Both onAttach overloads
 * ensure the wrapper first and inject second. getContext hands out the wrapper instead of the raw
 * context, and layout inflation and the default ViewModel factory are routed through the same
 * host.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;
import com.ixdezo.tv.ui.splashscreen.SplashFragment;
import deps.SplashDependency;
import di.FragmentComponentImpl;

public abstract class SplashFragmentBase extends BaseFragment implements sh0.b_2 {
    /**
     * Set from d_2.D on the raw context when componentManager is first built; getContext consults
     * it when the raw context is null.
     */
    public boolean needsContextCheck;
    public qh0.h_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public SplashFragmentBase() {
        needsContextCheck = false;
        componentManagerLock = new Object();
        injected = false;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new qh0.h_2(super.getContext(), this);
            needsContextCheck = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the fetch, so later onAttach calls skip reinjection; the cast
            // to SplashFragment means only that subclass can use this base.
            injected = true;
            SplashComponentEntryPoint entryPoint = (SplashComponentEntryPoint) k();
            ((SplashFragment) this).splashDependency =
                    (SplashDependency) ((FragmentComponentImpl) entryPoint).singletonComponent.splashDependencyProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no raw context and needsContextCheck is false;
        // otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !needsContextCheck) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        f0_3 = true;
        qh0.h_2 contextWrapper = componentManager;
        // If a wrapper exists from an earlier attach, its activity must be this one, otherwise
        // checkState throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                         + " retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new qh0.h_2(localInflater, this));
    }

    @Override
    public final Object k() {
        // Double-checked locking: the volatile field and componentManagerLock ensure only one
        // FragmentComponentManager is created, even under concurrent calls.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels come from Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
