/*
 * The chained setters must both be called before build. build rejects a missing handle or
 * lifecycle, then creates the playback dependencies component from the app component, the session
 * component and the saved state handle.
 */
package factories;

import androidx.lifecycle.SavedStateHandle;
import app.di.AppComponent;
import app.di.SessionComponent;
import app.di.TvPlaybackDependencies;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the view-model component: collects the saved state handle and lifecycle of one view
 * model, then builds the component that hands out its dependencies.
 */
public final class RepositoryFactory implements ViewModelComponentBuilder {
  public final int kind;

  public final AppComponent appComponent;

  public final SessionComponent sessionComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public RepositoryFactory(int kind, AppComponent appComponent, SessionComponent sessionComponent) {
    this.kind = kind;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
  }

  @Override
  public RepositoryFactory savedStateHandle(SavedStateHandle handle) {
    // checkNotNull throws NullPointerException at once on null, so a null handle fails here rather
    // than at build.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public RepositoryFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
    // A null lifecycle is likewise rejected here with NullPointerException.
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Throws IllegalStateException if either setter was never called. The lifecycle has to be set,
    // but the component receives only the handle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // Each call constructs a new component over the same app and session components.
    return new TvPlaybackDependencies(appComponent, sessionComponent, savedStateHandle);
  }
}
