/*
 * Hilt base for a lifecycle-logging fragment. Both onAttach overloads build the h_2 context
 * wrapper once and call inject, which runs at most once and fills the fragment logger and
 * animation preferences on the BaseFullScreenDialogFragment view of this object. k() lazily
 * creates one FragmentComponentManager per instance, and the view-model factory is wrapped by
 * Hilt's fragment factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationComponent;
import app.di.AppComponent;

import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import qh0.h_2;

public abstract class HiltInjectedFragment extends BaseLifecycleLoggingFragment implements sh0.b_2 {
    public h_2 contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean hasContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wrapper creation happens once; hasContext stores the d_2.D result for the raw context at
     * that point.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new h_2(context, this);
            this.hasContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the superclass has no context and hasContext is false; otherwise
        // callers get the wrapper, never the raw context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        // Sets the framework's super-call flag directly instead of calling super.W0.
        this.f0_3 = true;
        h_2 wrapper = this.contextWrapper;
        // Fails through checkState if a previously built wrapper resolves to a different activity
        // than this one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object k() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // Set before the lookups, so an exception from a provider is not retried on the next
        // attach.
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException if the component or this object is not of the
            // expected type.
            BaseDialogFragment manager = (BaseDialogFragment) k();
            BaseFullScreenDialogFragment fullScreenDialog = (BaseFullScreenDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) manager).appComponent;
            fullScreenDialog.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            fullScreenDialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, which falls back to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
