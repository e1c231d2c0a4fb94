/*
 * Declares the 22 calls a client can make on the remote measurement service, extending IInterface
 * so it can stand for a binder; MeasurementServiceProxy implements each one by writing its
 * arguments into a Parcel. All but four of the calls take a zzr. Seven return data, as a String, a
 * byte array, a zzao or a List, and the rest return nothing.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementService extends IInterface {
    void beginSession(zzr zzrVar);

    void clearConditionalUserProperties(zzr zzrVar);

    void endSession(zzr zzrVar);

    void fetchConfig(zzr zzrVar, Bundle bundle, EventListener2 eventListener2);

    zzao getAppInstanceDetails(zzr zzrVar);

    String getAppInstanceId(zzr zzrVar);

    List getConditionalUserProperties(String str, String str2, zzr zzrVar);

    byte[] getDataBytes(zzbg zzbgVar, String str);

    /**
     * In the proxy, z is sent as 1 or 0 and the result is a list of zzpl.
     */
    List getUserProperties(String str, String str2, boolean z, zzr zzrVar);

    void logEvent(String str, String str2, String str3, long j);

    void logEventData(zzbg zzbgVar, zzr zzrVar);

    void onStart(zzr zzrVar);

    void onStop(zzr zzrVar);

    List queryUserProperties(String str, String str2, boolean z, String str3);

    /**
     * In the proxy the listener is written with y_2.c, unlike the parcelable arguments.
     */
    void registerEventCallback(zzr zzrVar, zzoo zzooVar, CallbackListener callbackListener);

    void removeUserData(zzr zzrVar);

    void resetData(zzr zzrVar);

    List searchConditionalProperties(String str, String str2, String str3);

    void setConditionalUserProperty(zzah zzahVar, zzr zzrVar);

    void setDefaultEventParameters(Bundle bundle, zzr zzrVar);

    void setEventListener(zzr zzrVar, zzaf zzafVar);

    void setUserProperty(zzpl zzplVar, zzr zzrVar);
}
