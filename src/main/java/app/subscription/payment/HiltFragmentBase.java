/*
 * Gives a fragment a context that knows its component, plus a FragmentComponentManager built on
 * first use, and then fills the fields of PurchaseFlowFragment from the app component. Each
 * onAttach overload calls ensureContext before injectFragment, and injectFragment reaches
 * generatedComponent, which creates the manager when it is first needed. getContext and
 * onGetLayoutInflater both hand out a ComponentContextWrapper, so code that uses them sees this
 * fragment's component. The injected flag, the lock and the volatile manager field are the state
 * that keeps manager creation and injection to a single pass.
 */
package app.subscription.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;

import dependencies.RetainedDependency;

import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener;
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import transport.ObjectFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import helpers.AuxiliaryHelper;

import dagger.hilt.internal.GeneratedComponentManager;

import services.SubscriptionService;

import app.qrcode.dialog.QrCodeDialogFactory;

import resources.ResourceProvider;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContext and then kept; onAttach compares its activity with the
     * activity of a later attach.
     */
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in ensureContext from a call on the base context; while it is true, getContext returns
     * the wrapper even if the base context is null.
     */
    public boolean contextAvailable = false;
    public final Object lock = new Object();
    /**
     * Lets the two onAttach overloads share injectFragment while the fields are filled only once.
     */
    public boolean injected = false;

    public final void ensureContext() {
        // Only the first call builds the wrapper, so later calls keep the same one and it is never
        // rebuilt for a new base context.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextAvailable = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager; volatile on the field makes the finished object visible to other
            // threads.
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so callers get null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentContext;
        // A repeated attach is allowed only with the same activity the existing wrapper came from;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context that carries the fragment's component.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must also be an ApplicationComponent and this object a
            // PurchaseFlowFragment, or the casts throw ClassCastException after injected has
            // already been set to true.
            ComponentHost host = (ComponentHost) this.generatedComponent();
            PurchaseFlowFragment fragment = (PurchaseFlowFragment) this;
            AppComponent component = ((ApplicationComponent) host).appComponent;
            // Provider-backed fields are read from the app component, while the remaining fields
            // get new instances built here on each injection.
            fragment.qrCodeInstanceProvider = new QrCodeDialogFactory((ResourceProvider) component.resourceProviderProvider.get());
            fragment.pinnedMenuListener = (PinnedMenuListener) component.pinnedMenuListenerProvider.get();
            fragment.homeRouter = (HomeRouterContract) component.homeRouterProvider.get();
            fragment.dimensionBase = component.promoThankYouPageDataManager();
            fragment.retainedDependency = new RetainedDependency();
            fragment.objectFactory = new ObjectFactory(17);
            fragment.helperCreator = new AuxiliaryHelper();
            fragment.svc = new SubscriptionService();
        }
    }
}
