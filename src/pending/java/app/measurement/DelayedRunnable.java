/*
 * Runs one of three deferred jobs picked by kind, which is fixed at construction together with
 * target. Kind 0 expects an UploadTimer: it reschedules the timer on its owning UploadComponent,
 * then stamps the session start. Kind 1 expects an UploadTask: it logs, then starts the task's
 * timer. Any other kind expects a d_2 and sends at most one trigger-notification Intent. The
 * target's class must match the kind, or the cast in execute throws ClassCastException.
 */
package app.measurement;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.d_2;

import scheduling.UploadTimer;

public final class DelayedRunnable extends Task {
    public final int kind;
    public final Object target;

    @Override // app.measurement.Task
    public final void execute() {
        switch (this.kind) {
            case 0:
                UploadTimer uploadTimer = (UploadTimer) this.target;
                UploadComponent uploadComponent = (UploadComponent) uploadTimer.owner;
                uploadComponent.checkMainThread();
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) uploadComponent.app;
                // getClass() on clock throws NullPointerException if clock is null; the time
                // itself is read straight from SystemClock.
                appMeasurementImpl.clock.getClass();
                // The timer is scheduled before the session start is stamped, and each reads
                // elapsedRealtime separately, so the two times can differ slightly.
                uploadTimer.schedule(SystemClock.elapsedRealtime(), false, false);
                SessionData sessionData = appMeasurementImpl.session;
                AppMeasurementImpl.checkSession(sessionData);
                appMeasurementImpl.clock.getClass();
                sessionData.markStart(SystemClock.elapsedRealtime());
                break;
            case 1:
                UploadTask uploadTask = (UploadTask) this.target;
                uploadTask.initHandler();
                ComponentLogger logger = ((AppMeasurementImpl) uploadTask.app).logger;
                AppMeasurementImpl.checkLogger(logger);
                logger.info.log("Starting upload from DelayedRunnable");
                uploadTask.timer.start();
                break;
            default:
                d_2 triggerService = (d_2) this.target;
                triggerService.T().checkMainThread();
                String str = (String) triggerService.R.pollFirst();
                // An empty poll yields null and sends nothing, but C() below still runs.
                if (str != null) {
                    triggerService.q1().getClass();
                    triggerService.j0 = SystemClock.elapsedRealtime();
                    triggerService.D().info.logWithArg(str, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(str);
                    d_2.O(triggerService.M.app, intent);
                }
                triggerService.C();
                break;
        }
    }

    public DelayedRunnable(Object obj, TaskCallback taskCallback, int i) {
        super(taskCallback);
        this.kind = i;
        this.target = obj;
    }
}
