/*
 * Hilt injection base for SubmitPaymentFragment, built on ComposeDialog. Attaching by either
 * onAttach overload creates a ComponentContextWrapper over the host context and then injects once.
 * The fragment component comes from a FragmentComponentManager that generatedComponent creates on
 * first use, and the application component supplies the lifecycle logger, message logger and
 * analytics manager. getContext and cloned layout inflaters use the wrapper, and the default
 * ViewModel factory is Hilt's fragment factory wrapping the inherited one.
 */
package app.payment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsManager;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentFragment;

import composedialog.ComposeDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PaymentBaseFragment extends ComposeDialog implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentManager;
    /**
     * Read without the lock on the fast path of generatedComponent, so it must be volatile for
     * safe publication.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasContext;
    public final Object componentLock = new Object();
    /**
     * True after the first injectMembers; since both onAttach overloads call it, this keeps fields
     * from being set twice.
     */
    public boolean injected;

    public PaymentBaseFragment() {
        hasContext = false;
        injected = false;
    }

    public final void setupComponentManager() {
        // Creates the wrapper only once; a second call leaves the existing one and its flag
        // untouched.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            hasContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Callers see the wrapper as the fragment's context; null comes back only with no host
        // context and a false stored flag.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            setupComponentManager();
            return componentManager;
        }
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            PaymentBaseFragment_GeneratedInjector injector =
                    ((PaymentBaseFragment_GeneratedInjector) generatedComponent());
            // This base serves SubmitPaymentFragment only: any other subclass throws
            // ClassCastException on this cast.
            BaseAnalyticsDialogFragment submitFragment = (SubmitPaymentFragment) this;
            AppComponent component = ((ApplicationComponent) injector).appComponent;
            submitFragment.fragmentLifecycleLogger = component.createAppInitializationUseCase();
            submitFragment.firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
            submitFragment.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as handled, as the inherited onAttach(Activity) would
        super.onAttach(activity);
        // Allows a first attach, or a repeat attach to the same activity; a different activity
        // throws.
        Preconditions.checkArgument(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a new wrapper around the inflater rather than the
        // plain host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
