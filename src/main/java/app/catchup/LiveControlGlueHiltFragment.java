/*
 * Gives a live playback controls fragment its dependency-injection setup. Its context and layout
 * inflater are wrapped in a ComponentContextWrapper built from the fragment. On attach, its fields
 * are filled from an AppComponent that is reached through a lazily built FragmentComponentManager.
 * Attach must run first, because ensureComponentManager reads the base context, and inject then
 * runs at most once per instance. ViewModels are created through a factory derived from the base
 * one.
 */
package app.catchup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel;
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.access.FreeAccessRepository;
import hotkeys.HotKeyInterceptorProvider;
import livehelper.LiveUiControlsHelperContract;
import playback.PlaybackDependency;
import dagger.hilt.internal.Preconditions;
import timezone.TimeZoneProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LiveControlGlueHiltFragment<VM extends ControlGlueViewModel> extends AbstractControlGlueFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Set from a helper call on the base context when the wrapper is built; when true, getContext
     * still returns the wrapper even if the base context is null.
     */
    public boolean contextInitialized = false;
    /**
     * Wrapper handed out by getContext; it is created on the first attach or getContext call and
     * never cleared here.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Guards the lazy creation of generatedComponentManager; that field is volatile, so the
     * unlocked first check in generatedComponent sees a fully built manager.
     */
    public final Object lock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before any field is filled, so a repeated onAttach call skips inject entirely.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach there is no base context and no wrapper, so callers get null rather than a
        // wrapper around null.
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
        // A wrapper kept from an earlier attach must belong to this same activity, because
        // ensureComponentManager will not rebuild it; otherwise checkState throws.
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
        // Views inflated through this inflater get a context wrapped around the inflater and this
        // fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Not synchronized; only the first call, made after super.onAttach has supplied a base
     * context, creates the wrapper.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.contextInitialized = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be an ApplicationComponent and this instance to
            // be a LiveControlGlueFragment; any other subclass fails here with ClassCastException.
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            LiveControlGlueFragment liveControlGlueFragment = (LiveControlGlueFragment) this;
            AppComponent appComponent = ((ApplicationComponent) component).appComponent;
            PlaybackDependency playbackDependency = (PlaybackDependency) appComponent.playbackDependency.get();
            // Each provider is read with get(), and the results are stored in fields of
            // LiveControlGlueFragment, which is why the cast above is needed.
            liveControlGlueFragment.timeZoneProvider = (TimeZoneProvider) appComponent.timeZoneProvider.get();
            liveControlGlueFragment.dataFetcher = (FreeAccessRepository) appComponent.freeAccessRepository.get();
            liveControlGlueFragment.playingProgramProgressTracker = (CatchupProgramMatcher) appComponent.catchupProgramMatcher.get();
            liveControlGlueFragment.crashInfoHelper = (CrashHelper) appComponent.crashHelper.get();
            liveControlGlueFragment.abstractControlGlueInjection = appComponent.controlGlueController();
            liveControlGlueFragment.liveUIControlsHelperContract = (LiveUiControlsHelperContract) appComponent.liveUiControlsHelperContract.get();
            liveControlGlueFragment.hotKeyInterceptorProvider = (HotKeyInterceptorProvider) appComponent.hotKeyInterceptorProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
        // stops two threads from building two managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that ViewModels for this fragment are created through
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
