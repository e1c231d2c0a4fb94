/*
 * Builds a new WorkInitializer from four injected providers each time get is called.
 */
package app.scheduling;

import app.injection.ScopedProvider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class SchedulerWorkerFactory implements ScopedProvider {

  public final Provider executorProvider;

  /**
   * Must yield an EventStore; any other type makes the cast in get throw ClassCastException.
   */
  public final Provider databaseProvider;

  /**
   * Must yield a WorkScheduler, for the third constructor argument.
   */
  public final Provider clockProvider;

  /**
   * Must yield a SynchronizationGuard, for the last constructor argument.
   */
  public final Provider eventStoreProvider;

  public SchedulerWorkerFactory(final Provider executor,
                                final Provider database, final Provider clock, final Provider storage) {
    executorProvider = executor;
    databaseProvider = database;
    clockProvider = clock;
    eventStoreProvider = storage;
  }

  @Override
  public final Object get() {
    // The argument order must match WorkInitializer's constructor.
    return WorkInitializer_Factory.newInstance(
        (Executor) executorProvider.get(),
        (EventStore) databaseProvider.get(),
        (WorkScheduler) clockProvider.get(),
        (SynchronizationGuard) eventStoreProvider.get());
  }
}
