/*
 * Provider that builds either a BackendRegistry or an EventStore from two other providers,
 * creating a new instance on every get.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import config.AsyncLoaderConfig;

import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.SchemaManager;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class ServiceFactory implements ScopedProvider {
  // 0 builds the backend registry; any other kind builds the event store.
  public final int kind;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public ServiceFactory(Provider firstProvider, Provider secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        // Kind 0 expects both providers to be ProviderFactory: the first one's raw target is the
        // Context, and the second one's get builds the loader config.
        return new BackendRegistry(
            (Context) ((ProviderFactory) firstProvider).target,
            (AsyncLoaderConfig) ((ProviderFactory) secondProvider).get());
    }
    // Other kinds resolve only the first provider, as the SchemaManager, and pass the second
    // provider itself, unresolved, to the EventStore.
    return new EventStore(
        new WallTimeClock(), // Clock
        new UptimeClock(), // Clock
        EventStoreConfig.DEFAULT,
        (SchemaManager) firstProvider.get(),
        secondProvider);
  }
}
