/*
 * Serves as the activity-retained component: it keeps the AppComponent, supplies one memoized
 * lifecycle object and creates activity component builders on request.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class SessionComponent
    implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
  public final AppComponent appComponent;

  public final SessionComponent self = this;

  public Provider serviceProvider;

  public SessionComponent(
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize();
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // DoubleCheck has the first get create the RetainedLifecycleImpl and later gets return that
    // same object, so every caller on this component shares one lifecycle.
    return (dagger.hilt.android.ActivityRetainedLifecycle) serviceProvider.get();
  }

  @Override
  public ActivityCBuilder activityComponentBuilder() {
    // Returns a new builder on every call and gives it this component as its session.
    return new ActivityCBuilder(appComponent, this);
  }

  private void initialize() {
    this.serviceProvider = DoubleCheck.provider(new ServiceProvider());
  }
}
