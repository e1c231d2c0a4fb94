/*
 * Owns an UploadTimer whose task is a kind-0 DelayedRunnable pointing back at that timer, with the
 * app passed as the task's callback; startTime and lastScheduled both start at the elapsedRealtime
 * read during construction. initHandler builds one main-looper Handler lazily, after
 * checkMainThread. onInitialize always returns false, so initialize() marks this component
 * initialized and increments initAttempts.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

import app.support.SourceCache;
import subscription.cart.ContentStateStore;
import android.os.Handler;
import scheduling.UploadTimer;

public final class UploadComponent extends Initializable {
    public Handler mainHandler;
    public final UploadTimer uploadTimer;
    public final ContentStateStore uploadRunnable;
    public final SourceCache delayedRunnable = new SourceCache(this, 14);
    public boolean enabled = true;

    @Override // app.measurement.Initializable
    public final boolean onInitialize() {
        return false;
    }

    public UploadComponent(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
        UploadTimer uploadTimer = new UploadTimer();
        uploadTimer.owner = this;
        uploadTimer.task = new DelayedRunnable(uploadTimer, (AppMeasurementImpl) this.app, 0);
        ((AppMeasurementImpl) this.app).clock.getClass();
        uploadTimer.startTime = SystemClock.elapsedRealtime();
        uploadTimer.lastScheduled = uploadTimer.startTime;
        this.uploadTimer = uploadTimer;
        this.uploadRunnable = new ContentStateStore(this, 25);
    }

    public final void initHandler() {
        checkMainThread();
        // The null check keeps repeated calls from replacing an existing Handler.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
