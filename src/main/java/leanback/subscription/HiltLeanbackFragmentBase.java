/*
 * Lets a leanback vertical grid fragment hand out its own Context and view model factory and
 * receive a ResourceProvider. Attaching creates componentManager and then calls injectOnce, which
 * casts the component returned by k() to ApplicationComponent and sets resourcesProvider on
 * SubscriptionMoreContentFragment. k() builds its FragmentComponentManager lazily under
 * componentLock. getContext returns componentManager while a base Context exists or was retained,
 * and layout inflaters are cloned around a new h_2.
 */
package leanback.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentFragment;

import app.di.ApplicationComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

import resources.ResourceProvider;

public abstract class HiltLeanbackFragmentBase
        extends VerticalGridSupportFragment
        implements sh0.b_2 {

    public h_2 componentManager;

    public boolean contextRetained = false;

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set before resourcesProvider is assigned and never cleared here, so later attaches skip
     * injection.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Only the first call builds an h_2, from super.getContext(); using this.getContext()
        // would recurse back into this method.
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            contextRetained = d_2.D(super.getContext());
        }
    }

    public final void injectOnce() {
        if (injected) {
            return;
        }

        injected = true;
        // Requires the concrete class to be SubscriptionMoreContentFragment, or this cast throws
        // ClassCastException on the first attach.
        SubscriptionMoreContentFragment abstractLeanbackSubscriptionFragment = (SubscriptionMoreContentFragment) this;
        SubscriptionFragmentInjector componentBuilderModule = (SubscriptionFragmentInjector) k();

        abstractLeanbackSubscriptionFragment.resourcesProvider = (ResourceProvider) ((ApplicationComponent) componentBuilderModule).appComponent.provideResourcesProvider.get();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextRetained) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 contextWrapper = componentManager;

        // Throws IllegalStateException when this fragment, already holding an h_2, is attached to
        // a different Activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Repeated calls for the same attach are no-ops because of the null check and the injected
        // flag.
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloneInContext = superInflater.cloneInContext(new h_2(superInflater, this));
        return cloneInContext;
    }

    @Override
    public final Object k() {
        // The volatile field plus the second null test inside the lock mean only one manager is
        // created, even if two threads race here.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
