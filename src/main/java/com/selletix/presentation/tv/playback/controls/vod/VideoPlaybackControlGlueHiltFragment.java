/*
 * Gives the VOD control glue fragment its injection setup: a lazily built context wrapper that
 * stands in for the fragment's own context, a lazily built fragment component manager, and a
 * one-time field injection run from onAttach. Both onAttach overloads first make sure the wrapper
 * exists and then inject, so the injected fields are set during attach. getContext and the layout
 * inflater both hand out wrapper contexts, so code that reads the fragment's context or inflates
 * its views sees the component's context instead of the bare host. The default view model factory
 * is wrapped the same way, so view model creation goes through the component's factories.
 */
package com.selletix.presentation.tv.playback.controls.vod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import hotkeys.HotKeyInterceptorProvider;
import playback.state.PlaybackDataHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The VOD control glue's Hilt base, as LiveControlGlueHiltFragment is the live glue's: it wraps the
 * fragment's context in the component's and fills VideoPlaybackControlGlueFragment's injected fields
 * from AppComponent. Only that class may extend this, because inject() casts to it.
 */
public abstract class VideoPlaybackControlGlueHiltFragment<VM extends ControlGlueViewModel> extends AbstractControlGlueFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Records the result of a check on the fragment's base context, made once when the wrapper is
     * built; getContext returns null only while this is false and the base context is null.
     */
    public boolean contextInitialized = false;
    /**
     * The wrapper returned by getContext, built on first need and then kept; onAttach(Activity)
     * compares its activity with the one being attached.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Guards the creation of generatedComponentManager in generatedComponent.
     */
    public final Object lock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Never reset, so a fragment injects once for its whole life even if it is attached again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null instead of building a wrapper around a null base context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // A second attach is allowed only to the same activity; a fragment kept across a host
        // recreation would still hold a wrapper for the old activity, and checkState throws
        // IllegalStateException then.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a wrapper as their context, so they reach the
        // same component as the fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built only once; later calls keep the first wrapper, so after another attach it still
        // wraps the context seen first.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.contextInitialized = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before injecting, so the two onAttach calls inject once.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException for any other subclass, since the field writes below
            // target that class.
            VideoPlaybackControlGlueFragment fragment = (VideoPlaybackControlGlueFragment) this;
            // The component is cast to ApplicationComponent and only its appComponent is read, so
            // each dependency below comes from that application-level graph.
            AppComponent appComponent = ((ApplicationComponent) generatedComponent()).appComponent;
            fragment.vodPlayerInfoHolder = (PlaybackDataHolder) appComponent.playbackDataHolder.get();
            fragment.provideAbstractControlGlueInjection = appComponent.controlGlueController();
            fragment.getHotKeyInterceptorProvider = (HotKeyInterceptorProvider) appComponent.hotKeyInterceptorProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both saw null create only one
                // manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
