/*
 * Assembles a TransportUploader. get pulls one value from each of six providers and from one
 * InstanceHolder, builds two time sources locally, and assigns everything to the new uploader's
 * fields. Each call returns a new uploader, and every supplied value is cast to the type its field
 * needs.
 */
package app.scheduling;

import android.content.Context;

import app.injection.ScopedProvider;
import app.streaming.core.TransportUploader;

import clock.ElapsedTimeSource;
import clock.TimeSource;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import store.MetricsStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import transport.InstanceHolder;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class SchedulerFactory implements ScopedProvider {

  public final Provider contextProvider;

  /**
   * Must yield a BackendRegistry.
   */
  public final Provider configProvider;

  /**
   * Must yield an EventStore.
   */
  public final Provider databaseProvider;

  /**
   * Must yield a WorkScheduler; any other type fails at the cast in get.
   */
  public final InstanceHolder clockProvider;

  public final Provider executorProvider;

  /**
   * Must yield a SynchronizationGuard.
   */
  public final Provider eventStoreProvider;

  /**
   * Must yield a MetricsStore.
   */
  public final Provider uploaderProvider;

  public SchedulerFactory(final Provider contextProvider, final Provider configProvider,
                          final Provider databaseProvider, final InstanceHolder clockProvider, final Provider executorProvider,
                          final Provider eventStoreProvider,
                          final Provider uploaderProvider) {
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
    Context context = (Context) contextProvider.get();
    BackendRegistry backendRegistry = (BackendRegistry) configProvider.get();
    EventStore eventStore = (EventStore) databaseProvider.get();
    WorkScheduler workScheduler = (WorkScheduler) clockProvider.get();
    Executor executor = (Executor) executorProvider.get();
    SynchronizationGuard guard = (SynchronizationGuard) eventStoreProvider.get();
    // Both time sources are built here with the same argument rather than taken from a provider.
    TimeSource timeSource = new TimeSource(29);
    ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource(29);
    MetricsStore metricsStore = (MetricsStore) uploaderProvider.get();
    TransportUploader uploader = new TransportUploader();
    // The fields are assigned after construction, so the uploader's constructor sees none of them.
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
