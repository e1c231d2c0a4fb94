package app.tv.reconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;

import dagger.hilt.internal.Preconditions;

import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog;

import app.connection.ConnectionMonitor;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import dialog.BaseDialogFragment;

import app.speedtest.SpeedTestLauncher;

import app.logging4.MessageLogger;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import analytics2.AnalyticsLogger;

/**
 * Base class for dialog fragments injected with Hilt.
 */
public abstract class HiltSpeedTestDialog extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Dialog base that injects speed test dependencies once the dialog is attached.
     */
    public ComponentContextWrapper componentContext;
    public boolean contextRetained = false;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltSpeedTestDialog() {
        super();
    }

    @Override
    public final Context getContext() {
        // While detached, no wrapper is created unless the context is retained.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void injectDependencies() {
        // The flag makes injection run once even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            SpeedTestDialogEntryPoint generatedComponent = (SpeedTestDialogEntryPoint) getGeneratedComponent();
            // The cast fails unless the concrete subclass is a SpeedTestDialog.
            SpeedTestDialog dialog = (SpeedTestDialog) this;
            AppComponent appComponent = ((ApplicationComponent) generatedComponent).appComponent;
            // All three fields are set together from one app component.
            dialog.speedTestNavigator = (SpeedTestLauncher) appComponent.speedTestLauncherProvider.get();
            dialog.connectionManager = (ConnectionMonitor) appComponent.connectionMonitorProvider.get();
            dialog.fullAnalyticsManager = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
        }
    }

    public final void ensureComponentContext() {
        // The wrapper is built once; later calls keep the first wrapper and retained flag.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextRetained = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    /**
     * Checks that the fragment is not re-attached to another activity, then injects it.
     *
     * @param activity The parent activity fragment is attached to.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment whose wrapper already points at one activity must not attach to another.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before injection so the component sees the attached context.
        ensureComponentContext();
        injectDependencies();
    }

    /**
     * Injects the fragment once it is attached.
     *
     * @param context The parent context fragment is attached to.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    /**
     * The LayoutInflater returned by this method will contain the context provided by the {@link
     * ComponentContextWrapper}.
     *
     * @param savedInstanceState The last saved instance state of the Fragment, or null if this is a
     *                           freshly created Fragment.
     * @return The LayoutInflater used to inflate the Fragment's UI, including its child views.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a component-aware context instead of the plain activity one.
        return layoutInflater.cloneInContext(
                new ComponentContextWrapper(layoutInflater, /* baseContext= */ this));
    }

    public final Object getGeneratedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** The component Hilt's view-model factory reads. */
    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent();
    }

    /** SpeedTestDialog's ConnectionViewModel comes from Hilt's fragment factory, as in the other Hilt bases. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
