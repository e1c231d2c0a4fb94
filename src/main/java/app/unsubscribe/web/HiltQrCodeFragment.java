/*
 * Gives a QR code fragment its own Context, a view model factory and two injected fields. k()
 * creates a FragmentComponentManager on first use under componentLock and returns its generated
 * component, which injectFragmentMembers casts down to AppComponent to set homeRouter and
 * pinnedMenuListener on UnsubscribeWebFragment. Both onAttach overloads create componentManager
 * and then inject, with the injected flag keeping injection to one run. getContext and
 * onGetLayoutInflater hand out h_2 objects instead of the base Context.
 */
package app.unsubscribe.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.AbstractQRCodeFragment;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class HiltQrCodeFragment extends AbstractQRCodeFragment implements sh0.b_2 {

    public h_2 componentManager;

    public boolean contextRetained = false;

    /**
     * volatile, so a thread that sees it non-null outside the lock also sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Guards only the creation of generatedComponentManager in k().
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Reads super.getContext(), since this.getContext() would call back here while
     * componentManager is still null and recurse.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            contextRetained = d_2.D(super.getContext());
        }
    }

    public final void injectFragmentMembers() {
        if (injected) {
            return;
        }

        injected = true;
        // Requires the concrete class to be UnsubscribeWebFragment; otherwise this cast throws
        // ClassCastException on the first attach.
        UnsubscribeWebFragment unsubscribeWebFragment = (UnsubscribeWebFragment) this;
        QrCodeFragmentInjector componentBuilderModule = (QrCodeFragmentInjector) k();

        AppComponent appComponent = ((ApplicationComponent) componentBuilderModule).appComponent;

        unsubscribeWebFragment.homeRouter = (HomeRouterContract) appComponent.provideHomeRouterContractProvider.get();
        unsubscribeWebFragment.pinnedMenuListener = (PinnedMenuListener) appComponent.pinnedMenuListenerProvider.get();
    }

    @Override
    public final Context getContext() {
        // contextRetained is only set after componentManager is created, so a retained but null
        // base Context never triggers creation.
        if (super.getContext() == null && !contextRetained) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach only marks the call as made; no base class between here and Fragment
        // adds logic to it.
        super.onAttach(activity);
        h_2 contextWrapper = componentManager;

        // A first attach passes because componentManager is null; a later attach whose Activity
        // differs from the one found from the existing h_2 throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureComponentManager();
        injectFragmentMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloneInContext = superInflater.cloneInContext(new h_2(superInflater, this));
        return cloneInContext;
    }

    @Override
    public final Object k() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the second
        // test stops two racing threads from both creating one.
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
        // The superclass factory is handed to Hilt as the fallback for view models it does not
        // create itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
