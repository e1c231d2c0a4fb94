/*
 * Adds dependency injection and context wrapping to a QR code fragment. k lazily builds a
 * FragmentComponentManager under double-checked locking and returns its generated component.
 * injectRouter casts that component to reach the home router provider and sets homeRouter at most
 * once. Each onAttach overload builds the h_2 wrapper once, then injects. getContext and
 * onGetLayoutInflater hand out h_2 wrappers, and the default ViewModel factory goes through Hilt's
 * fragment factory.
 */
package app.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.AbstractQRCodeFragment;

import app.di.ApplicationComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

public abstract class QrCodeFragmentComponent extends AbstractQRCodeFragment implements sh0.b_2 {
    public h_2 componentContext;

    /**
     * It is volatile so that the unlocked first null check in k sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean contextInjected = false;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the recorded flag is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext runs, so the check compares a wrapper from an
        // earlier attach with this activity; a first attach passes with null.
        h_2 wrapperContext = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectRouter();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectRouter();
    }

    public final void injectRouter() {
        if (!injected) {
            injected = true;
            QrCodeFragment_GeneratedInjector fragmentGeneratedInjector = (QrCodeFragment_GeneratedInjector) k();
            // These casts require this to be a QrCodeFragment and the component to be an
            // ApplicationComponent, otherwise the first attach throws ClassCastException.
            QrCodeFragment abstractTV = (QrCodeFragment) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) fragmentGeneratedInjector;
            abstractTV.homeRouter = (HomeRouterContract) applicationComponent.appComponent.homeRouterProvider.get();
        }
    }

    @Override
    public final Object k() {
        // The first check skips locking once the manager is set; the second, under componentLock,
        // stops two threads from each creating a manager.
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
        // Lets DefaultViewModelFactories.getFragmentFactory adjust the default ViewModel factory that the superclass returns.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = new h_2(context, this);
            // Evaluated on the base context only when the wrapper is first built, and it feeds the
            // null check in getContext.
            contextInjected = d_2.D(super.getContext());
        }
    }
}
