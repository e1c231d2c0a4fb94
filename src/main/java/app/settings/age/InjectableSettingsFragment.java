/*
 * Gives a chooser dialog fragment a wrapped context and fills its fields from the application
 * component. When the fragment attaches, ensureContextWrapper builds one ComponentContextWrapper
 * around the host context. injectDependencies then runs once, guarded by the injected flag. It
 * gets the component through k(), casts it to ApplicationComponent and sets each field of the
 * Age21SettingsChooseDialog subclass from its providers. getContext returns the cached wrapper,
 * while the layout inflater gets a fresh wrapper on each call.
 */
package app.settings.age;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsChooseDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.errors.ErrorToastPresenter;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import app.settings.chooser.ChooserDialogFragment;
import app.settings.repository.SettingsRepository;

public abstract class InjectableSettingsFragment extends ChooserDialogFragment {
  public ComponentContextWrapper componentManager;

  public boolean contextCreated = false;

  public boolean injected = false;
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();

  @Override
  @CallSuper
  public final @Nullable Context getContext() {
    // Returns null only while there is no host context and contextCreated is false; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContextWrapper();
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once, so later calls keep the first one; onAttach(Activity) checks
    // that a re-attach is to the same activity.
    if (componentManager == null) {
      componentManager = new ComponentContextWrapper(super.getContext(), this);
      // Stores the result of d_2.D on the host context; getContext reads this flag when the host
      // context is null.
      contextCreated = d_2.D(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper componentManager = this.componentManager;
    // A second attach to a different activity fails this check, because the cached wrapper would
    // still lead to the first activity.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectDependencies();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectDependencies();
  }

  // Fills the dialog's dependencies from the application component, once.
  @Override
  public final void injectDependencies() {
    // Both onAttach overloads call this, so the flag makes every call after the first do nothing.
    if (!injected) {
      injected = true;
      Object injector = k();
      // The concrete fragment must be an Age21SettingsChooseDialog, or this cast throws
      // ClassCastException.
      Age21SettingsChooseDialog dialog = (Age21SettingsChooseDialog) this;
      AppComponent component = ((ApplicationComponent) injector).appComponent;
      // This field gets a newly created use case; each of the other fields gets a value from a
      // provider.
      dialog.fragmentLifecycleLogger = component.createAppInitializationUseCase();
      dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) component.animationSettingPreferencesProvider.get();
      dialog.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
      dialog.settingsPresenter = (ErrorToastPresenter) component.errorToastPresenterProvider.get();
      dialog.settingsRepository = (SettingsRepository) component.settingsRepositoryProvider.get();
      dialog.firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
      dialog.globalNavigation = (homenavigation.FallbackHomeContentNavigation) component.fallbackHomeContentNavigationProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Unlike getContext, a new wrapper is made around the inflater on each call; the clone
    // inflates views with that wrapper as their context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ComponentContextWrapper(
        inflater,
        this));
  }

  public final Object k() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Only the manager is cached here; each call asks it for its generated component.
    return generatedComponentManager.generatedComponent();
  }
}
