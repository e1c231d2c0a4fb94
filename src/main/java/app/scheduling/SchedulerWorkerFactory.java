package app.scheduling;

import app.injection.ScopedProvider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;

import inject.WorkerProvider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Builds a new holder on each call from four injected parts.
 */
public final class SchedulerWorkerFactory implements ScopedProvider {

  public final WorkerProvider executorProvider;

  public final WorkerProvider databaseProvider;

  public final WorkerProvider clockProvider;

  public final WorkerProvider eventStoreProvider;

  public SchedulerWorkerFactory(final WorkerProvider executor,
                                final WorkerProvider database, final WorkerProvider clock, final WorkerProvider storage) {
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
