/*
 * Base for ProfileSettingsFragment that wraps the fragment's context and inflater in
 * ComponentContextWrapper and lazily builds one FragmentComponentManager. On attach it fills the
 * fragment's navigation, helper and listener fields from the application component's providers.
 * Both onAttach overloads call injectIfNeeded before inject, so the wrapper exists before
 * dependencies are fetched.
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
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController;
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation;
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment;
import com.brimetec.data.local.ProfileManager;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import app.errors.ErrorToastPresenter;

import dagger.hilt.internal.GeneratedComponentManager;

import app.row.ContentAreaHolder;

import tips.CloseTipsDataHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileSettingsFragmentBase extends AbstractRowsFragment implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds d_2.D of the base context; when true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextInjected is false, for
        // example before the first attach; otherwise it builds the wrapper if needed and returns
        // it.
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
        // The flag is set before any lookup, so injection runs at most once per instance even
        // though both onAttach overloads call it, and a provider that throws is not retried.
        if (!injected) {
            injected = true;
            // These casts, and the cast of this, throw ClassCastException if the component or the
            // subclass does not match.
            ProfileSettingsEntryPoint profile = (ProfileSettingsEntryPoint) generatedComponent();
            ProfileSettingsFragment fragment = (ProfileSettingsFragment) this;
            AppComponent profileComponent = ((ApplicationComponent) profile).appComponent;
            fragment.navigator = (HomeRouterContract) profileComponent.homeRouterProvider.get();
            fragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) profileComponent.contentAreaHolderProvider.get();
            fragment.zapperHelper = (ErrorToastPresenter) profileComponent.errorToastPresenterProvider.get();
            fragment.contentNavigation = (HomeContentNavigation) profileComponent.homeContentNavigationProvider.get();
            fragment.closeTipsDataHolder = (CloseTipsDataHolder) profileComponent.closeTipsDataHolderProvider.get();
            ProfileManager profileManager = (ProfileManager) profileComponent.profileManagerProvider.get();
            fragment.homeMenuListener = (MenuNavigationController) profileComponent.menuNavigationControllerProvider.get();
            fragment.analyticsListener = (AnalyticsNavigationEventListener) profileComponent.analyticsNavigationEventListenerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        // What Fragment.onAttach(Activity) itself does
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity; a different
        // activity fails checkState with the message below.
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
        // Views inflated for this fragment get a ComponentContextWrapper around the inflater and
        // this fragment rather than the inflater's plain context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentManager result;
        // Double-checked lock: the outer test skips locking once the manager exists, and the inner
        // one stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        result = componentManager;
        return result.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory and
        // returns the factory it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
