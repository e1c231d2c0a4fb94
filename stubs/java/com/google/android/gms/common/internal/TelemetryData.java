// Stand-in for play-services-base's TelemetryData (not served here): a telemetry report of method calls, in its safe-parcel layout.
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class TelemetryData extends AbstractSafeParcelable {
    private final int telemetryConfigVersion;
    private final List<MethodInvocation> methodInvocations;

    public TelemetryData(int telemetryConfigVersion, List<MethodInvocation> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, telemetryConfigVersion);
        SafeParcelWriter.writeTypedList(parcel, 2, methodInvocations, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
