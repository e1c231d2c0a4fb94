/*
 * Hilt base for a Compose dialog fragment that wraps the host context, builds the generated
 * component lazily and injects six fields exactly once. Both onAttach overloads first make sure
 * the wrapper exists and then run injectPaymentSuccessful; the Activity overload also checks that
 * a reattach goes to the activity the existing wrapper belongs to. Injection casts this instance
 * to PaymentSuccessfulFragment and fills it from the application component: three base dialog
 * fields plus a PaymentState, a ConfigHolder and an AnalyticsLogger. getContext and
 * onGetLayoutInflater return the wrapper rather than the raw host context, and k serves the
 * component from a manager created under double-checked locking.
 */
package app.payment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;
import analytics2.AnalyticsLogger;

import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment;

import composedialog.ComposeDialog;

import app.webintent.ConfigHolder;

import payment.PaymentState;

public abstract class PaymentSuccessfulHiltBase extends ComposeDialog implements sh0.b_2 {

    /**
     * Volatile so the lock-free null check in k never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public qh0.h_2 hiltContext;

    public final Object componentLock = new Object();

    /**
     * Set on the first injection; later attaches skip injection entirely.
     */
    public boolean injected = false;

    public boolean contextInjected = false;

    @Override
    public final Context getContext() {
        // Null is returned only while there is no host context and the flag from ensureHiltContext
        // is still false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Only the first call creates the wrapper, so it stays bound to the context present at
            // that moment.
            hiltContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 componentContextWrapper = hiltContext;
        // A throw here means the fragment was attached again to a different activity than the one
        // behind its existing wrapper.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        // The wrapper must exist before injection, which is why ensureHiltContext runs first in
        // both overloads.
        injectPaymentSuccessful();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectPaymentSuccessful();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater d1 = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is built per inflater request rather than reusing hiltContext.
        return d1.cloneInContext(new qh0.h_2(d1, this));
    }

    @Override
    public final Object k() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first calls create only one manager.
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

    public final void injectPaymentSuccessful() {
        if (!injected) {
            // Flipped before any provider lookup, so a throwing lookup is not retried on a later
            // attach.
            injected = true;
            Observer generatedComponent = (Observer) k();
            // Throws ClassCastException if the concrete subclass is not PaymentSuccessfulFragment.
            PaymentSuccessfulFragment paymentSuccessfulFragment = (PaymentSuccessfulFragment) this;
            AppComponent cp = ((ApplicationComponent) generatedComponent).appComponent;
            paymentSuccessfulFragment.fragmentLifecycleLogger = cp.createAppInitializationUseCase();
            paymentSuccessfulFragment.analyticsManager = (AnalyticsManager) cp.analyticsManagerProvider.get();
            paymentSuccessfulFragment.firebaseCrashlyticsProvider = (MessageLogger) cp.messageLoggerProvider.get();
            // Go by the casts: these three fields receive a PaymentState, a ConfigHolder and an
            // AnalyticsLogger, in that order.
            paymentSuccessfulFragment.promoOrderIdProvider = (PaymentState) cp.paymentStateProvider.get();
            paymentSuccessfulFragment.analyticsTracker = (ConfigHolder) cp.configHolderProvider.get();
            paymentSuccessfulFragment.fullAnalyticsManager = (AnalyticsLogger) cp.analyticsLoggerProvider.get();
        }
    }
}
