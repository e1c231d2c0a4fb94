/*
 * Implements MeasurementService by turning each call into a Parcel. A parcel comes from d(), the
 * arguments are written in a fixed order, and the parcel goes to K with a per-method integer when
 * nothing is returned, or to b when a reply is needed. The 22 methods use 22 distinct integers.
 * Replies are read into a list, string, byte array or single object, and the reply parcel is
 * recycled before returning. The two listener-interface arguments go through y_2.c; other object
 * arguments go through y_2.b.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends w_2 implements MeasurementService {
    @Override // app.measurement.MeasurementService
    public final void removeUserData(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        // Calls that return nothing pass the parcel to K; no reply is read here.
        K(parcelObtainParcel, 4);
    }

    @Override // app.measurement.MeasurementService
    public final void clearConditionalUserProperties(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        // clearConditionalUserProperties, removeUserData, resetData, beginSession, endSession,
        // onStart and onStop each write only the zzr; they differ only in the integer passed to K.
        K(parcelObtainParcel, 27);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String str, String str2, boolean z, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // Both strings, then the boolean, then the zzr: a Parcel is read in the order it was
        // written, so reordering these writes shifts every field the receiver reads.
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        // The boolean crosses as an int, 1 for true and 0 for false.
        parcelObtainParcel.writeInt(z ? 1 : 0);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        // Calls with results pass the parcel to b and read the parcel it returns.
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 14);
        // createTypedArrayList rebuilds each zzpl with zzpl.CREATOR; the list is fully read before
        // recycle, after which the reply parcel must not be touched.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(zzpl.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 11);
        // readString can return null when the remote side wrote null, so callers may receive null.
        String string = parcelTransactAndRead.readString();
        parcelTransactAndRead.recycle();
        return string;
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String str, String str2, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // The two strings precede the zzr, in parameter order.
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 16);
        // Conditional properties come back as zzah, rebuilt with zzah.CREATOR.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(zzah.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final void resetData(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 20);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalUserProperty(zzah zzahVar, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // The zzah is written before the zzr, matching parameter order; the receiver depends on
        // that order.
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzahVar);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 12);
    }

    @Override // app.measurement.MeasurementService
    public final void beginSession(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 18);
    }

    @Override // app.measurement.MeasurementService
    public final List searchConditionalProperties(String str, String str2, String str3) {
        Parcel parcelObtainParcel = d();
        parcelObtainParcel.writeString(null);
        parcelObtainParcel.writeString(str2);
        parcelObtainParcel.writeString(str3);
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 17);
        // Same reply shape as getConditionalUserProperties: a list of zzah.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(zzah.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final void endSession(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 25);
    }

    @Override // app.measurement.MeasurementService
    public final List queryUserProperties(String str, String str2, boolean z, String str3) {
        Parcel parcelObtainParcel = d();
        parcelObtainParcel.writeString(null);
        parcelObtainParcel.writeString(str2);
        parcelObtainParcel.writeString(str3);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        parcelObtainParcel.writeInt(z ? 1 : 0);
        // Same reply shape as getUserProperties, a list of zzpl, with the boolean sent as an int
        // after the strings.
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 15);
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(zzpl.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(String str, String str2, String str3, long j) {
        Parcel parcelObtainParcel = d();
        // The long goes first, ahead of the three strings, even though it is the last parameter;
        // the receiver therefore reads it first.
        parcelObtainParcel.writeLong(j);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        parcelObtainParcel.writeString(str3);
        K(parcelObtainParcel, 10);
    }

    @Override // app.measurement.MeasurementService
    public final void fetchConfig(zzr zzrVar, Bundle bundle, EventListener2 eventListener2) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, bundle);
        // The listener goes through y_2.c, after the zzr and the Bundle written with y_2.b.
        com.google.android.gms.internal.measurement.y_2.c(parcelObtainParcel, eventListener2);
        K(parcelObtainParcel, 31);
    }

    @Override // app.measurement.MeasurementService
    public final void logEventData(zzbg zzbgVar, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // Event data first, then the zzr; getDataBytes writes a zzbg followed by a string instead.
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzbgVar);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 1);
    }

    @Override // app.measurement.MeasurementService
    public final void onStart(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 6);
    }

    @Override // app.measurement.MeasurementService
    public final void onStop(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 26);
    }

    @Override // app.measurement.MeasurementService
    public final void setEventListener(zzr zzrVar, zzaf zzafVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        // zzaf is written with y_2.b like the zzr, not with y_2.c as the listener arguments of
        // fetchConfig and registerEventCallback are.
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzafVar);
        K(parcelObtainParcel, 30);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] getDataBytes(zzbg zzbgVar, String str) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzbgVar);
        // The string goes after the zzbg, matching parameter order.
        parcelObtainParcel.writeString(str);
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 9);
        // createByteArray returns null when the remote side wrote a null array, so the result can
        // be null.
        byte[] bArrCreateByteArray = parcelTransactAndRead.createByteArray();
        parcelTransactAndRead.recycle();
        return bArrCreateByteArray;
    }

    @Override // app.measurement.MeasurementService
    public final void setUserProperty(zzpl zzplVar, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // The zzpl is written before the zzr, the same order setConditionalUserProperty uses for
        // its zzah.
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzplVar);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 2);
    }

    @Override // app.measurement.MeasurementService
    public final zzao getAppInstanceDetails(zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        Parcel parcelTransactAndRead = b(parcelObtainParcel, 21);
        // One zzao is rebuilt from the reply with zzao.CREATOR through y_2.a, rather than a list.
        zzao zzaoVar = (zzao) com.google.android.gms.internal.measurement.y_2.a(parcelTransactAndRead, zzao.CREATOR);
        parcelTransactAndRead.recycle();
        return zzaoVar;
    }

    @Override // app.measurement.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle, zzr zzrVar) {
        Parcel parcelObtainParcel = d();
        // The Bundle precedes the zzr here, whereas fetchConfig writes the zzr first.
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, bundle);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        K(parcelObtainParcel, 19);
    }

    @Override // app.measurement.MeasurementService
    public final void registerEventCallback(zzr zzrVar, zzoo zzooVar, CallbackListener callbackListener) {
        Parcel parcelObtainParcel = d();
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzrVar);
        com.google.android.gms.internal.measurement.y_2.b(parcelObtainParcel, zzooVar);
        // The CallbackListener is written last through y_2.c, after the zzr and the zzoo.
        com.google.android.gms.internal.measurement.y_2.c(parcelObtainParcel, callbackListener);
        K(parcelObtainParcel, 29);
    }

    public MeasurementServiceProxy(IBinder iBinder) {
        // The binder, the IMeasurementService descriptor string and 0 are passed to w_2 unchanged.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }
}
