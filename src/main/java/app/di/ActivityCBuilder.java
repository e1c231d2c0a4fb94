package app.di;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity component, which Hilt's ActivityComponentManager asks the session component for: takes
 * the activity, then builds the component that injects it.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final AppComponent appComponent;

  public final SessionComponent sessionComponent;

  public Activity activity;

  public ActivityCBuilder(AppComponent appComponent, SessionComponent sessionComponent) {
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ViewModelComponent(appComponent, sessionComponent);
  }
}
