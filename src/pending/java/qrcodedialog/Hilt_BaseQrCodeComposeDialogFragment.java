/*
 * Sets up Hilt injection for a QR code compose dialog fragment. On attach it creates
 * componentContext from the host context once, then fills app settings, remote config and an
 * analytics tracker from the singleton component, also once. k creates the
 * FragmentComponentManager lazily under a lock and returns its generated component, which inject
 * depends on. getContext, the layout inflater and the view model factory are routed through this
 * setup.
 */
package qrcodedialog;

import analytics2.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dialog.BaseDialogFragment;

import purchase.screen.BaseComposeDialogFragment;

import config.RemoteConfig;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment;

public abstract class Hilt_BaseQrCodeComposeDialogFragment extends BaseComposeDialogFragment implements sh0.b_2 {
    public h_2 componentContext;
    /**
     * volatile so the unlocked null check in k sees a manager created by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so repeated attach calls do not inject twice.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Built only once; later calls keep the first componentContext.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new h_2(context, this);
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no fragment context and disableGetContextFix false this returns null; otherwise it
        // returns componentContext, building it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must be both a QrCodeDialogInjector and a
            // FragmentComponentImpl, or these casts throw ClassCastException.
            QrCodeDialogInjector injector = (QrCodeDialogInjector) k();
            // Requires this object to be a BaseQrCodeComposeDialogFragment, or the cast throws.
            BaseDialogFragment fragment = (BaseQrCodeComposeDialogFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.appSettings = singletonComponent.appSettings();
            fragment.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
            fragment.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        f0_3 = true;
        h_2 context = componentContext;
        // Fails when componentContext already exists for a different activity, so the same
        // instance cannot be attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the parent's inflater whose context is a new h_2 built from that
        // inflater and this fragment.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object k() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory with Hilt's fragment factory, which this fragment's
        // view models are then created through.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
