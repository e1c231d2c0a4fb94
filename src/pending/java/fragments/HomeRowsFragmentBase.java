/*
 * Base for HomeRowsFragment that wraps its context and inflater in ComponentContextWrapper and
 * lazily creates one FragmentComponentManager. On attach it sets the navigator, content-area and
 * error-toast fields declared on AbstractRowsFragment from the application component's providers.
 * Each onAttach overload builds the wrapper before injecting, and injection runs once per
 * instance.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.fragment.AbstractRowsFragment;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import app.errors.ErrorToastPresenter;

import dagger.hilt.internal.GeneratedComponentManager;

import app.row.ContentAreaHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeRowsFragmentBase extends AbstractRowsFragment implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of d_2.D on the base context; while true, getContext returns the wrapper even if the
     * base context is gone.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only before any wrapper can be built, when the base context is null and
        // contextInjected is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            contextInjected = d_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set first, so the second onAttach overload does nothing more; a provider
        // that throws leaves it set and is not retried.
        if (!injected) {
            injected = true;
            // The component comes from componentManager() and must implement both
            // HomeRowsEntryPoint and ApplicationComponent, and this must be a HomeRowsFragment, or
            // a ClassCastException is thrown.
            HomeRowsEntryPoint home = (HomeRowsEntryPoint) componentManager();
            AbstractRowsFragment fragment = (HomeRowsFragment) this;
            AppComponent homeComponent = ((ApplicationComponent) home).appComponent;
            fragment.navigator = (HomeRouterContract) homeComponent.homeRouterProvider.get();
            fragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) homeComponent.contentAreaHolderProvider.get();
            fragment.zapperHelper = (ErrorToastPresenter) homeComponent.errorToastPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        // What Fragment.onAttach(Activity) itself does
        mCalled = true;
        // On re-attach the existing wrapper must point at the same activity, otherwise checkState
        // fails and attach stops.
        if (componentContext != null) {
            if (FragmentComponentManager.findActivity(componentContext) != activity) {
                sameActivity = false;
            }
            Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a wrapper around the inflater and this fragment rather than the
        // inflater's own context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object componentManager() {
        FragmentComponentManager result;
        // Double-checked creation under componentLock; the volatile field makes the new manager
        // visible to other threads once it is assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        result = componentManager;
        return result.componentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
