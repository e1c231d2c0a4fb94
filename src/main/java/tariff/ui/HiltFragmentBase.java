/*
 * Fragment base that connects a not-paid tariff dialog to the app's dependency graph. Each
 * onAttach path wraps the host context once, then fills the dialog's logger, analytics and
 * message-logger fields from the application component. A flag keeps that injection to one run,
 * and getContext and the inflater expose wrapped contexts.
 */
package tariff.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import app.subscription.payment.CloseDialogFragment;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends CloseDialogFragment {
    public ComponentContextWrapper componentContext;
    /**
     * Set alongside the wrapper; while it is false and no host context exists, getContext returns
     * null.
     */
    public boolean directBootContext = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !directBootContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void inject() {
        // Injection runs at most once; the flag is raised before the casts, so a failed cast is
        // not retried.
        if (!injected) {
            injected = true;
            // The casts require the component object to be both a NotPayedDialogEntryPoint and an
            // ApplicationComponent, and this to be a TariffNotPayedDialogFragment.
            NotPayedDialogEntryPoint entryPoint = (NotPayedDialogEntryPoint) k();
            BaseAnalyticsDialogFragment tariffNotPayedDialogFragment = (TariffNotPayedDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) entryPoint).appComponent;
            tariffNotPayedDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            tariffNotPayedDialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            tariffNotPayedDialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            directBootContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentContext;
        // A second attach passes only when the existing wrapper resolves to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapper made here is new per call and separate from componentContext.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
