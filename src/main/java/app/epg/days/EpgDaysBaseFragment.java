package app.epg.days;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.errors.ErrorToastPresenter;
import dagger.hilt.internal.Preconditions;
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import tv.epg.diff.EpgDaysProgramPresenter;
import ui.tv.fragment.BaseTvFragment;

/**
 * Hilt base for {@link EPGDaysProgramFragment}: wraps the fragment context and injects the
 * fragment once it is attached.
 */
public abstract class EpgDaysBaseFragment extends BaseTvFragment {
    public ComponentContextWrapper contextWrapper;
    public boolean validContext = false;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Injects the fragment's dependencies once.
    @Override
    public final void inject() {
        // Injection runs once per instance no matter how many attach calls arrive.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            EPGDaysProgramFragment unsafeFragment = (EPGDaysProgramFragment) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) injector;
            AppComponent daggerApplicationComponent = applicationComponent.appComponent;
            unsafeFragment.contentPresenter = (ErrorToastPresenter) daggerApplicationComponent.errorToastPresenterProvider.get();
            unsafeFragment.presenter = (EpgDaysProgramPresenter) daggerApplicationComponent.epgDiffHelperProvider.get();
            unsafeFragment.dayWidgets = (WidgetBinderAdapter) daggerApplicationComponent.epgDayWidgetsProvider.get();
        }
    }

    /** Returns the wrapped context, or null while the fragment has no context. */
    @Override
    public final Context getContext() {
        // Without a host context and without an earlier valid context, null is returned instead of
        // wrapping nothing.
        if (super.getContext() == null && !validContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * The wrapper is built once; validContext records what the check on the host context returned
     * at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ComponentContextWrapper(super.getContext(), /* fragment= */ this);
            validContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    /**
     * Attaches to an activity: checks that the fragment is not re-attached to another activity,
     * sets up the context wrapper and injects the fragment once.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        // The superclass runs first, and the wrapper check comes after it.
        super.onAttach(activity);

        // A wrapper from an earlier attach must unwrap to this same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();

        // Injection comes after the wrapper exists, matching the order used in X0.
        inject();
    }

    /** Attaches to a context: sets up the context wrapper and injects the fragment once. */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context through the cloned inflater.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, /* fragment= */
                this));
    }

}
