/*
 * Wires dependencies into a rows fragment when it attaches. Either onAttach overload wraps the
 * host context once and then injects once, filling the navigator, content area holder and toast
 * presenter fields of the ChangeProfileFragment subclass from the application component's
 * providers. getContext returns that wrapper instead of the raw context. Layout inflaters are
 * cloned over a fresh wrapper, so views resolve through this fragment. The component manager is
 * created lazily under a lock and is shared by injection and every later generatedComponent call.
 */
package app.dispatch9;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.errors.ErrorToastPresenter;
import dagger.hilt.internal.Preconditions;
import app.row.ContentAreaHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.selletix.presentation.tv.core.fragment.AbstractRowsFragment;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChangeProfileBaseFragment extends AbstractRowsFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to threads that read it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ComponentContextWrapper hiltContextWrapper;
    /**
     * Set before any field is filled, so repeat calls from either onAttach overload inject only
     * once.
     */
    public boolean injected = false;
    /**
     * Holds the result of the check made when the wrapper was built; getContext relies on it to
     * keep returning the wrapper after the base context becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; when the flag is
        // true, the wrapper built earlier is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.hiltContextWrapper;
    }

    public final void initContextWrapper() {
        if (this.hiltContextWrapper == null) {
            // Built only once, so later calls keep the first wrapper; onAttach(Activity) therefore
            // checks that a new attach targets the same activity.
            this.hiltContextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both FragmentEntryPoint and ApplicationComponent, and
            // this object must be a ChangeProfileFragment, or these casts throw
            // ClassCastException.
            FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) this.generatedComponent();
            ChangeProfileFragment changeProfileFragment = (ChangeProfileFragment) this;
            AppComponent appComponent = ((ApplicationComponent) fragmentEntryPoint).appComponent;
            changeProfileFragment.navigator = (HomeRouterContract) appComponent.homeRouterContractProvider.get();
            changeProfileFragment.gridLastZappedAreaIdHelper = (ContentAreaHolder) appComponent.contentAreaHolderProvider.get();
            changeProfileFragment.zapperHelper = (ErrorToastPresenter) appComponent.errorToastPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.hiltContextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity; attaching to a
        // different activity fails here, before any new wrapper or injection.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's own context in a new wrapper instead of reusing the
        // cached one.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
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
