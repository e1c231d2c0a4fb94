/*
 * Supplies one of four objects depending on kind: a new RetainedLifecycleImpl, or the instance
 * returned by getInstance on ConfigResolver, RemoteConfigManager or SessionManager, each checked
 * for null before it is returned.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.config.ConfigResolver;
import javax.inject.Provider;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class ServiceProvider implements Provider {
  // Selects which instance get() supplies.
  public final int kind;

  /**
   * The no-argument form fixes kind at 0, so get returns a new RetainedLifecycleImpl on every
   * call.
   */
  public ServiceProvider() {
    kind = 0;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
          return new RetainedLifecycleImpl();
      case 1: {
          ConfigResolver service = ConfigResolver.getInstance();
          Preconditions.checkNotNull(service);
          return service;
      }
      case 2: {
          RemoteConfigManager instance = RemoteConfigManager.getInstance();
          Preconditions.checkNotNull(instance);
          return instance;
      }
      // Any kind other than 0, 1 or 2 reaches this branch, so kind 7, for example, also yields the
      // SessionManager.
      default: {
          SessionManager instance = SessionManager.getInstance();
          Preconditions.checkNotNull(instance);
          return instance;
      }
    }
  }

  public ServiceProvider(FirebasePerformanceModule context, int kind) {
    this.kind = kind;
  }
}
