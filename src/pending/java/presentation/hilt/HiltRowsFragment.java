/*
 * Rows fragment base that wraps its context in a ComponentContextWrapper and, on first attach,
 * injects four fields into ContentRowsFragment. Three of these come from app component providers
 * and one is newly built. The component manager is created lazily under a lock and shared by
 * injection and Hilt's view-model factory. getContext hands out the wrapper, and
 * onGetLayoutInflater gives inflated views a component-aware context.
 */
package presentation.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.fragment.AbstractRowsFragment;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;

import dagger.hilt.internal.GeneratedComponentManager;

import app.row.ContentAreaHolder;

import app.di.AppComponent;
import di.FragmentComponent;

import app.errors.ErrorToastPresenter;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewholder.ItemViewHolderFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects {@link ContentRowsFragment}.
 */
public abstract class HiltRowsFragment extends AbstractRowsFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first ensureComponentContext call and kept for the fragment's lifetime;
     * getContext returns it.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Set from com.bumptech.glide.d_2.D on the first wrap; when true, getContext still returns the
     * wrapper after the fragment detaches.
     */
    public boolean contextRetained = false;

    /**
     * Volatile so the unlocked null check in getGeneratedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /** Guards the creation in {@link #getGeneratedComponent()}. */
    public final Object componentLock = new Object();
    /**
     * Makes injection run once; it is set before the fields are filled, so a second onAttach skips
     * it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While detached, no wrapper is created unless the context is retained.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Only the first call builds the wrapper; later calls keep the old one even if
     * super.getContext() has changed.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextRetained = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The component must implement GeneratedEntryPoint and FragmentComponent, or one of
            // the casts throws.
            GeneratedEntryPoint entryPoint = (GeneratedEntryPoint) getGeneratedComponent();
            // The cast fails unless the concrete subclass is a ContentRowsFragment.
            ContentRowsFragment fragment = (ContentRowsFragment) this;
            AppComponent appComponent = ((FragmentComponent) entryPoint).appComponent;
            // The three provider results are cast to their field types; a provider that yields
            // another type throws here.
            fragment.navigator = (HomeRouterContract) appComponent.homeRouterProvider.get();
            fragment.zapperHelper = (ErrorToastPresenter) appComponent.errorToastPresenterProvider.get();
            fragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) appComponent.contentAreaHolderProvider.get();
            // Built directly with the argument 1 rather than taken from a provider, so each
            // fragment gets its own instance.
            fragment.platformManufacture = new ItemViewHolderFactory(1);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity once a wrapper exists; a first attach
        // always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper on each call, built around the inflater rather than the fragment's
        // context.
        ComponentContextWrapper inflaterContext = new ComponentContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(inflaterContext);
    }

    @Override
    public final Object getGeneratedComponent() {
        // Double-checked locking: after the first creation, callers skip the lock, and the inner
        // check stops a duplicate manager.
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
        // Routes ViewModel creation through Hilt's fragment factory, which wraps the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
