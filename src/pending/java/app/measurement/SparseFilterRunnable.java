/*
 * After checkMainThread, filters a list of zzoh against the trigger map from MeasurementData, adds
 * those that pass to O2(), and then calls P2(). Below API 30 it returns before doing any of this,
 * so neither O2() nor P2() is touched.
 */
package app.measurement;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzoh;

import java.util.List;

public final class SparseFilterRunnable implements Runnable {
    public final List events;
    public final b_2 owner;

    public SparseFilterRunnable(b_2 eventService, List list) {
        this.owner = eventService;
        this.events = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        b_2 eventService = this.owner;
        eventService.checkMainThread();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        MeasurementData measurementData = ((AppMeasurementImpl) eventService.app).data;
        AppMeasurementImpl.checkData(measurementData);
        SparseArray sparseArrayTriggerMap = measurementData.getTriggerMap();
        for (zzoh zzohVar : (List<zzoh>) this.events) {
            int i = zzohVar.C;
            // An entry passes when its C key is absent or the stored Long is below its B. With the
            // map {5→100}, C=5 with B=150 passes, C=5 with B=100 does not, and C=7 passes.
            if (!sparseArrayTriggerMap.contains(i) || ((Long) sparseArrayTriggerMap.get(i)).longValue() < zzohVar.B) {
                eventService.O2().add(zzohVar);
            }
        }
        eventService.P2();
    }
}
