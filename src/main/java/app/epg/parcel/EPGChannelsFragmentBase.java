/*
 * Wires an EPG channels fragment to its dependencies the first time it attaches. Each onAttach
 * builds the wrapped context once through initContext, then calls inject, which takes the
 * component from k and copies six provider results onto the EPGChannelsFragment subclass. k lazily
 * creates a single FragmentComponentManager under a lock. getContext hands out the wrapped context
 * instead of the base one, and onGetLayoutInflater clones the inflater into a new wrapper.
 */
package app.epg.parcel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.epg.contract.ChannelsPresenter;
import epg.channel.ChannelAdapterController;
import app.errors.ErrorToastPresenter;
import ui.tv.fragment.BaseTvFragment;
import perf.Tracer;

import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment;

import tv.oneplusone.tv.core.navigation.api.LiveRouterContract;

public abstract class EPGChannelsFragmentBase extends BaseTvFragment {
    /**
     * Built once by initContext from the base context and returned by getContext; stays null until
     * the first attach or getContext call that has a context to wrap.
     */
    public qh0.h_2 componentContext;
    /**
     * Holds the result of d_2.D on the base context, computed only alongside the wrapper; when
     * true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean contextInjected;
    /**
     * Set at the start of inject so every later attach skips the lookups.
     */
    public boolean injected;
    /**
     * Volatile so the unlocked null check in k sees a manager published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Final lock object for k, so all threads synchronize on the same instance.
     */
    public final Object componentLock = new Object();

    public EPGChannelsFragmentBase() {
        contextInjected = false;
        injected = false;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast succeeds only when this instance is an EPGChannelsFragment; otherwise
            // ClassCastException is thrown.
            final EPGChannelsFragment castedThis = (EPGChannelsFragment) this;
            ApplicationComponent appComponent = (ApplicationComponent) (EPGChannelsFragmentInjector) castedThis.k();
            final AppComponent component = appComponent.appComponent;
            castedThis.contentPresenter = (ErrorToastPresenter) component.errorToastPresenterProvider.get();
            castedThis.presenter = (ChannelsPresenter) component.channelsDelegateProvider.get();
            castedThis.router = (LiveRouterContract) component.liveRouterProvider.get();
            castedThis.adapterController = (ChannelAdapterController) component.channelsHandlerProvider.get();
            // focusManager comes from calling createDispatcher directly instead of a provider's
            // get.
            castedThis.focusManager = component.createDispatcher();
            castedThis.scrollHelper = (Tracer) component.tracerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and d_2.D did not report true; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if an earlier attach built the wrapper for a different
        // activity; the first attach passes because componentContext is still null.
        dagger.hilt.internal.Preconditions.checkState((componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new qh0.h_2(inflater, this));
    }

    /**
     * Double-checked locking: the first caller creates the manager inside the lock, and the second
     * null test stops two racing threads from creating two. Every call returns that manager's
     * generatedComponent.
     */
    public final Object k() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
