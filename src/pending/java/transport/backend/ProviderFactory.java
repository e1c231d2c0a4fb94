/*
 * Provider that, depending on kind, either builds a new AsyncLoaderConfig on each get or returns
 * its stored target unchanged.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import config.AsyncLoaderConfig;

import app.injection.ScopedProvider;

public final class ProviderFactory implements ScopedProvider {
  // 0 builds the loader config; any other kind hands out target as is.
  public final int kind;
  public final Object target;

  public ProviderFactory(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        // Kind 0 expects target to be another ProviderFactory whose target is the Context; each
        // call makes a new config with fresh wall and uptime clocks.
        return new AsyncLoaderConfig(
            (Context) ((ProviderFactory) target).target, // Context
            new WallTimeClock(), // Clock
            new UptimeClock(), // Clock
            21);
    }
    return this.target;
  }
}
