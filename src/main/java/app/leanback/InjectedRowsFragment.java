/*
 * Injects a settings rows fragment from a lazily created component, in the Hilt style. On attach
 * it first wraps the host context in a ComponentContextWrapper. Injection then runs once: it casts
 * this fragment to SettingsFragment and fills its router, content-area holder, error-toast
 * presenter and preference-items provider from the app component, plus a new
 * ItemViewHolderFactory. getContext, layout inflation and the default ViewModel factory all go
 * through the same component, which generatedComponent creates at most once, even across threads.
 */
package app.leanback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.selletix.presentation.tv.core.fragment.AbstractRowsFragment;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.settings.SettingsFragment;
import com.brimetec.data.local.ProfileManager;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import app.errors.ErrorToastPresenter;
import app.row.ContentAreaHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import preferenceitems.PreferenceItemsProvider;
import viewholder.ItemViewHolderFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedRowsFragment extends AbstractRowsFragment implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper viewContext;
    public boolean contextInjected = false;
    /**
     * volatile so that a thread seeing a non-null value in the unlocked check of
     * generatedComponent also sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before any injection work, so a later onAttach from either overload skips injection;
     * this class never resets it.
     */
    public boolean injected = false;

    // CONTEXT SETUP

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false. Once
        // contextInjected is true, the existing wrapper is still returned after the host context
        // is gone.
        if (super.getContext() == null && !contextInjected) return null;
        initContext();
        return viewContext;
    }

    public final void initContext() {
        // The wrapper is built once and kept, which is why onAttach(Activity) refuses to attach to
        // a different activity.
        if (viewContext == null) {
            viewContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    // ATTACH, INJECT

    @Override
    public final void onAttach(Activity activity) {
        // Flag the lifecycle call as made
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; otherwise it throws IllegalStateException.
        Preconditions.checkState(
                viewContext == null || FragmentComponentManager.findActivity(viewContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // These casts, and the cast of this fragment to SettingsFragment, throw
            // ClassCastException if the component or the subclass differs. Injection therefore
            // works only when this instance is a SettingsFragment.
            ComponentHolder fragInjector = (ComponentHolder) (generatedComponent());
            SettingsFragment settingsFragment = (SettingsFragment) (InjectedRowsFragment.this);
            ApplicationComponent componentFactory = (ApplicationComponent) fragInjector;
            AppComponent component = componentFactory.appComponent;
            settingsFragment.navigator = (HomeRouterContract) component.homeRouterContractProvider.get();
            settingsFragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) component.contentAreaHolderProvider.get();
            settingsFragment.zapperHelper = (ErrorToastPresenter) component.errorToastPresenterProvider.get();
            // Created directly instead of taken from the component, so each injection gets a fresh
            // instance.
            settingsFragment.platformMenuProvider = new ItemViewHolderFactory(1);
            ProfileManager profileManager = (ProfileManager) component.profileManagerProvider.get();
            settingsFragment.preferenceItemsProvider = (PreferenceItemsProvider) component.settingsMenuSourceProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-aware wrapper, so views inflated through this
        // fragment get a context tied to it.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, and ViewModels for this
        // fragment are created with the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids taking componentLock once the manager
        // exists, and the read inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
