/*
 * Runnable that hands an event, a timestamp and a flag to a b_2: run passes the event to u2, then
 * passes the event, timestamp and flag to G2, in that order.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.b_2;

public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final MeasurementEvent item;
    public final long timestamp;
    public final boolean flag;
    public final b_2 owner;

    public ServiceRunnable(b_2 eventService, MeasurementEvent measurementEvent, long j, boolean z, int i) {
        this.kind = i;
        this.item = measurementEvent;
        this.timestamp = j;
        this.flag = z;
        this.owner = eventService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 and the default branch make the same two calls, so the value of kind does not
        // change what runs.
        switch (this.kind) {
            case 0:
                b_2 eventService = this.owner;
                MeasurementEvent measurementEvent = this.item;
                eventService.u2(measurementEvent);
                boolean flag = this.flag;
                eventService.G2(measurementEvent, this.timestamp, flag);
                break;
            default:
                b_2 eventService2 = this.owner;
                MeasurementEvent measurementEvent2 = this.item;
                eventService2.u2(measurementEvent2);
                boolean flag2 = this.flag;
                eventService2.G2(measurementEvent2, this.timestamp, flag2);
                break;
        }
    }
}
