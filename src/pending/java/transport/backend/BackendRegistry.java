/*
 * Caches transport backends by name. backendFor returns the cached backend, or finds a
 * CctBackendFactory for the name through the ContentStateStore and builds the backend with a
 * BackendContext. That context holds the shared context, the wall clock, the uptime clock and the
 * name, and the new backend is stored. The method is synchronized, so concurrent calls for one
 * name create at most one backend.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import config.AsyncLoaderConfig;

import java.util.HashMap;

import subscription.cart.ContentStateStore;

import app.time.Clock;

/** Creates {@link TransportBackend} instances by name and keeps each one once created. */
public final class BackendRegistry {
  public final ContentStateStore backendFactory;
  public final HashMap backends;
  public final AsyncLoaderConfig dependencies;

  public BackendRegistry(Context applicationContext, AsyncLoaderConfig dependencies) {
    ContentStateStore backendFactory = new ContentStateStore(applicationContext, 1);
    this.backends = new HashMap();
    this.backendFactory = backendFactory;
    this.dependencies = dependencies;
  }

  public final synchronized TransportBackend backendFor(String backendName) {
    if (backends.containsKey(backendName)) return (TransportBackend) backends.get(backendName);

    CctBackendFactory factory = backendFactory.getBackendFactory(backendName);
    // Unknown names return null and nothing is cached, so the lookup repeats on every later call.
    if (factory == null) {
      return null;
    }

    AsyncLoaderConfig dependencies = this.dependencies;
    TransportBackend backend =
        factory.create(
            new BackendContext(
                (Context) dependencies.context, // Context
                (Clock) dependencies.wallClock,
                (Clock) dependencies.uptimeClock,
                backendName));
    backends.put(backendName, backend);
    return backend;
  }
}
