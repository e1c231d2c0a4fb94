package app.di;

import javax.inject.Provider;
import providers.ScopedProvider;

public final class SessionComponent
    implements groups.GroupComponent,
        groups.GroupEntryPoint,
        components.SettingsInjector {
  public final AppComponent appComponent;

  public final SessionComponent self = this;

  public Provider serviceProvider;

  public SessionComponent(
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize();
  }

  private void initialize() {
    this.serviceProvider = ScopedProvider.of(new ServiceProvider());
  }
}
