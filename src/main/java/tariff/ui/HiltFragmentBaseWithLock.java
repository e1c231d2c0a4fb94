/*
 * Connects a tariff selection page fragment to the app's dependency graph and supplies its
 * component and view-model factory. The component manager is created lazily under a lock, the host
 * context is wrapped once, and on the first attach the TariffSelectionFragment's lifecycle logger
 * is set from the application component. getContext, the layout inflater and the default
 * view-model factory all go through the wrapping or Hilt helpers.
 */
package tariff.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import page.BasePageFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseWithLock extends BasePageFragment implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    /**
     * Guards creation of componentManager so only one manager is ever built.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach only marks the call as made; then the same checks as the other attach
        // path follow.
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Same once-only injection as in onAttach(Context); the flag is set before the casts, so a
        // failed cast is not retried.
        if (!injected) {
            injected = true;
            // The component must be both a FragmentEntryPoint and an ApplicationComponent, and
            // this a TariffSelectionFragment, or a cast throws.
            FragmentEntryPoint generatedComponentManager = (FragmentEntryPoint) generatedComponent();
            TariffSelectionFragment tariffSelectionFragment = (TariffSelectionFragment) this;
            tariffSelectionFragment.fragmentLifecycleLogger = ((ApplicationComponent) generatedComponentManager).appComponent.createAppInitializationUseCase();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs first so super.getContext() is set before ensureContext wraps it.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentEntryPoint generatedComponentManager = (FragmentEntryPoint) generatedComponent();
            TariffSelectionFragment tariffSelectionFragment = (TariffSelectionFragment) this;
            tariffSelectionFragment.fragmentLifecycleLogger = ((ApplicationComponent) generatedComponentManager).appComponent.createAppInitializationUseCase();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner test
        // stops a second thread from replacing one built while it waited.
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
        // Wraps the base factory with Hilt's fragment factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
