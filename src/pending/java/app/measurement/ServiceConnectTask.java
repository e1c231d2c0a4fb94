/*
 * Takes a newly bound MeasurementService and installs it into the binder's ServiceSession. Under
 * the binder's lock it clears the connecting flag and, only when the session is not yet connected,
 * stores the service, schedules a timeout and drains pending work. A later connection is therefore
 * ignored, though the flag is still cleared.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;

/**
 * Hands a freshly bound service over to its session. Mode 0 handles a local
 * service connection; any other mode handles a remote one and afterwards
 * shuts down the session's executor.
 */
public final class ServiceConnectTask implements Runnable {
    /**
     * Selects the branch in run: 0 takes onConnected, any other value takes the remote branch.
     */
    public final int mode;
    public final MeasurementService connection;
    public final ServiceBinder owner;

    public ServiceConnectTask(ServiceBinder onServiceConnected, MeasurementService service, int i) {
        this.mode = i;
        this.connection = service;
        this.owner = onServiceConnected;
    }

    private final void onConnected() {
        ServiceBinder serviceBinder = this.owner;
        // Locking the binder keeps clearing the flag and installing the service atomic with
        // respect to other code that locks it.
        synchronized (serviceBinder) {
            serviceBinder.connecting = false;
            ServiceSession serviceSession = serviceBinder.session;
            if (!serviceSession.isConnected()) {
                ComponentLogger componentLogger = ((AppMeasurementImpl) serviceSession.host).logger;
                AppMeasurementImpl.checkComponent(componentLogger);
                componentLogger.verbose.log("Connected to service");
                MeasurementService measurementService = this.connection;
                serviceSession.checkWorkerThread();
                // The service is stored before the timeout is scheduled and pending work is
                // drained, so the drained work runs against the new service.
                serviceSession.service = measurementService;
                serviceSession.scheduleTimeout();
                serviceSession.drainPending();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                onConnected();
                return;
            default:
                ServiceBinder serviceBinder = this.owner;
                synchronized (serviceBinder) {
                    serviceBinder.connecting = false;
                    ServiceSession serviceSession = serviceBinder.session;
                    if (!serviceSession.isConnected()) {
                        ComponentLogger componentLogger = ((AppMeasurementImpl) serviceSession.host).logger;
                        AppMeasurementImpl.checkComponent(componentLogger);
                        componentLogger.debug.log("Connected to remote service");
                        MeasurementService measurementService = this.connection;
                        serviceSession.checkWorkerThread();
                        serviceSession.service = measurementService;
                        serviceSession.scheduleTimeout();
                        serviceSession.drainPending();
                    }
                }
                // This shutdown happens outside the lock and runs even if the session was already
                // connected.
                ServiceBinder serviceBinder2 = this.owner;
                ExecutorService executorService = serviceBinder2.session.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    // Clearing the field means a later run finds null and does not shut the
                    // executor down again.
                    serviceBinder2.session.executor = null;
                    return;
                }
                return;
        }
    }
}
