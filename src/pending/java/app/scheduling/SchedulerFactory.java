package app.scheduling;

import android.content.Context;

import app.injection.ScopedProvider;
import app.streaming.core.TransportUploader;

import clock.ElapsedTimeSource;
import clock.TimeSource;

import inject.WorkerProvider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import store.MetricsStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import transport.InstanceHolder;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Builds the uploader from injected parts; every call to get returns a new instance.
 */
public final class SchedulerFactory implements ScopedProvider {

  public final WorkerProvider contextProvider;

  public final WorkerProvider configProvider;

  public final WorkerProvider databaseProvider;

  public final InstanceHolder clockProvider;

  public final WorkerProvider executorProvider;

  public final WorkerProvider eventStoreProvider;

  public final WorkerProvider uploaderProvider;

  public SchedulerFactory(final WorkerProvider contextProvider, final WorkerProvider configProvider,
                          final WorkerProvider databaseProvider, final InstanceHolder clockProvider, final WorkerProvider executorProvider,
                          final WorkerProvider eventStoreProvider,
                          final WorkerProvider uploaderProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.databaseProvider = databaseProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.uploaderProvider = uploaderProvider;

  }

  @Override
  public final Object get() {
    // Each provider is read once per call; the names of the fields do not match the types they
    // supply.
    Context context = (Context) contextProvider.get();
    BackendRegistry backendRegistry = (BackendRegistry) configProvider.get();
    EventStore eventStore = (EventStore) databaseProvider.get();
    // The field named clockProvider supplies the work scheduler.
    WorkScheduler workScheduler = (WorkScheduler) clockProvider.get();
    Executor executor = (Executor) executorProvider.get();
    // The field named eventStoreProvider supplies the sync guard.
    SynchronizationGuard guard = (SynchronizationGuard) eventStoreProvider.get();
    // Both time sources are created with selector 29 rather than injected.
    TimeSource timeSource = new TimeSource(29);
    ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource(29);
    // The field named uploaderProvider supplies the metrics store.
    MetricsStore metricsStore = (MetricsStore) uploaderProvider.get();
    // Every field is set before the uploader is returned, so no caller sees it half built.
    TransportUploader uploader = new TransportUploader();
    uploader.context = context;
    uploader.backendRegistry = backendRegistry;
    uploader.eventStore = eventStore;
    uploader.workScheduler = workScheduler;
    uploader.executor = executor;
    uploader.guard = guard;
    uploader.timeSource = timeSource;
    uploader.elapsedTimeSource = elapsedTimeSource;
    uploader.metricsStore = metricsStore;
    return uploader;
  }
}
