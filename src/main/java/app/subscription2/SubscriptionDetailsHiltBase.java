/*
 * Hilt base for the subscription details rows fragment that wraps the host context, lazily builds
 * the generated component and injects fields only once. Each onAttach overload ensures the wrapper
 * and then calls injectFragment; the Activity overload first checks that an existing wrapper
 * belongs to the same activity. injectFragment casts the component to
 * SubscriptionDetailsEntryPoint and this instance to SubscriptionDetailsFragment, then fills a
 * router, a ContentAreaHolder, an ErrorToastPresenter, a ResourceProvider and an intent factory.
 * getContext and onGetLayoutInflater hand out the wrapper, and k serves the component from a
 * manager created under double-checked locking.
 */
package app.subscription2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.errors.ErrorToastPresenter;
import intents.MainActivityIntentFactory;
import app.row.ContentAreaHolder;

import com.selletix.presentation.tv.core.fragment.AbstractRowsFragment;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment;

import resources.ResourceProvider;

public abstract class SubscriptionDetailsHiltBase extends AbstractRowsFragment implements sh0.b_2 {

    /**
     * Volatile so the first, unlocked null check in k is valid across threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public qh0.h_2 hiltContext;

    public final Object componentLock = new Object();

    /**
     * Set from the host context when the wrapper is first built and read by getContext to decide
     * between null and the wrapper.
     */
    public boolean contextInjected = false;

    /**
     * Prevents a second injection when onAttach runs again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without a host context and with the flag still false, callers get null rather than a
        // wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Created once; a later host context does not replace it.
            hiltContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 context = hiltContext;
        // checkState throws with this message when a fragment with a wrapper is attached to
        // another activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        // Injection runs after the wrapper exists, in both overloads.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a new wrapper, so views inflated from it get the
        // wrapped context.
        return layoutInflater.cloneInContext(new qh0.h_2(layoutInflater, this));
    }

    @Override
    public final Object k() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectFragment() {
        if (!injected) {
            // Flipped first; a failing lookup below leaves the flag set, so injection is not
            // retried.
            injected = true;
            SubscriptionDetailsEntryPoint component = (SubscriptionDetailsEntryPoint) k();
            // Any subclass other than SubscriptionDetailsFragment throws ClassCastException here.
            SubscriptionDetailsFragment _this = (SubscriptionDetailsFragment) this;
            AppComponent cp = ((ApplicationComponent) component).appComponent;
            _this.navigator = (HomeRouterContract) cp.homeRouterContractProvider.get();
            // gridLastZappedAreaIdHelper receives the shared ContentAreaHolder and zapperHelper
            // the ErrorToastPresenter, as the casts show.
            _this.gridLastZappedAreaIdHelper = (ContentAreaHolder) cp.contentAreaHolderProvider.get();
            _this.zapperHelper = (ErrorToastPresenter) cp.errorToastPresenterProvider.get();
            _this.resourcesProvider = (ResourceProvider) cp.resourceProviderProvider.get();
            // A new MainActivityIntentFactory is created on every injection, not taken from a provider.
            _this.mainActivityIntentFactory = new MainActivityIntentFactory();
        }
    }
}
