package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class SessionComponent
    implements dagger.hilt.android.components.ActivityRetainedComponent,
        groups.GroupEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
  public final AppComponent appComponent;

  public final SessionComponent self = this;

  public Provider serviceProvider;

  public SessionComponent(
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize();
  }

  private void initialize() {
    this.serviceProvider = DoubleCheck.provider(new ServiceProvider());
  }
}
