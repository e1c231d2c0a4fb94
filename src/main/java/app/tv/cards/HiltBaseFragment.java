/*
 * Gives a page fragment a Hilt component and a wrapped context, and injects two fields into it on
 * first attach. Both onAttach overloads first create the ComponentContextWrapper around the host
 * context and then run injection once. getContext and onGetLayoutInflater hand out that wrapper,
 * so lookups go through the component. The FragmentComponentManager is created lazily under a
 * lock, and the ViewModel factory is routed through Hilt's default fragment factories.
 */
package app.tv.cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import dagger.hilt.internal.Preconditions;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import page.BasePageFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BasePageFragment implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper viewComponentManager;
    public volatile FragmentComponentManager componentManager;
    public boolean contextRetained;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseFragment() {
        this.contextRetained = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Wraps the context only once; later calls keep the first wrapper even if the host context
     * changes.
     */
    public final void ensureComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextRetained = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag limits injection to one run, even though both onAttach overloads call this
        // method.
        if (!this.injected) {
            this.injected = true;
            final HiltEntryPoint entryPoint = (HiltEntryPoint) this.generatedComponent();
            // Requires the concrete fragment to be a ProductListFragment and the component to
            // implement both HiltEntryPoint and ApplicationComponent; otherwise these casts throw
            // ClassCastException.
            final ProductListFragment productListFragment = (ProductListFragment) this;
            final ApplicationComponent component = (ApplicationComponent) entryPoint;
            productListFragment.fragmentLifecycleLogger = component.appComponent.createAppInitializationUseCase();
            productListFragment.coveredDialogTracker = new FragmentVisibilityTracker(productListFragment);
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context, the wrapper is returned only if contextRetained was set
        // by an earlier ensureComponentManager call; otherwise the result is null, as for a
        // detached fragment.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        this.ensureComponentManager();
        return this.viewComponentManager;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper viewComponentManager = this.viewComponentManager;
        boolean b = true;
        // The check passes when no wrapper exists yet or the existing wrapper still resolves to
        // this same activity; attaching to a different activity fails it.
        if (viewComponentManager != null && FragmentComponentManager.findActivity(viewComponentManager) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper makes every view this fragment inflates see the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read skip the lock
        // once the manager exists, and the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
