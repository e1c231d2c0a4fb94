/*
 * Sends an event list across a binder. dispatchEvents writes the list into the parcel from d()
 * with writeTypedList, so every element must be Parcelable, then hands the parcel to L. The
 * constructor forwards its binder, descriptor and int to w_2.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w_2;

import java.util.List;

public final class EventBatchListenerProxy extends w_2 implements EventListener2 {
    @Override // app.measurement.EventListener2
    public final void dispatchEvents(List list) throws RemoteException {
        Parcel parcelObtainParcel = d();
        parcelObtainParcel.writeTypedList(list);
        L(parcelObtainParcel);
    }

    public EventBatchListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
