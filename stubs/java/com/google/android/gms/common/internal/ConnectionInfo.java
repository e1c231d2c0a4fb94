// Stand-in for play-services-basement's ConnectionInfo (not in the served version): A extras, B features, C feature version, E telemetry configuration.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionInfo extends AbstractSafeParcelable {
    public Bundle A;
    public Feature[] B;
    public int C;
    public ConnectionTelemetryConfiguration E;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, A, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, B, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, C);
        SafeParcelWriter.writeParcelable(parcel, 4, E, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
