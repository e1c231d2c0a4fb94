package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the session (activity-retained) component, which Hilt's ActivityRetainedComponentManager asks the
 * application component for: takes the saved-state holder, then builds the component around the application's.
 */
public final class SessionCBuilder implements ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  public SessionCBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SessionCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new SessionComponent(appComponent);
  }
}
