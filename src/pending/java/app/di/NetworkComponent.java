/*
 * Keeps the AppComponent it is given and implements three injector interfaces without declaring
 * any methods of its own.
 */
package app.di;

public final class NetworkComponent
    implements network.NetworkInjector,
        services.ServicesInjector,
        components.SettingsInjector {
  public final AppComponent appComponent;

  public NetworkComponent(
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }
}
