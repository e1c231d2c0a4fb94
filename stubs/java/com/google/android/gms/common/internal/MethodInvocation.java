// Stand-in for play-services-base's MethodInvocation (not served here): one call record of a telemetry report, in its safe-parcel layout.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class MethodInvocation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new Parcelable.Creator<MethodInvocation>() {
        @Override
        public MethodInvocation createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int methodKey = 0;
            int resultStatusCode = 0;
            int connectionResultStatusCode = 0;
            long startTimeMillis = 0L;
            long endTimeMillis = 0L;
            String callingModuleId = null;
            String callingEntryPoint = null;
            int serviceId = 0;
            int latencyMillis = -1;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: methodKey = SafeParcelReader.readInt(parcel, header); break;
                    case 2: resultStatusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: connectionResultStatusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 4: startTimeMillis = SafeParcelReader.readLong(parcel, header); break;
                    case 5: endTimeMillis = SafeParcelReader.readLong(parcel, header); break;
                    case 6: callingModuleId = SafeParcelReader.createString(parcel, header); break;
                    case 7: callingEntryPoint = SafeParcelReader.createString(parcel, header); break;
                    case 8: serviceId = SafeParcelReader.readInt(parcel, header); break;
                    case 9: latencyMillis = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis,
                    endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
        }

        @Override
        public MethodInvocation[] newArray(int size) {
            return new MethodInvocation[size];
        }
    };

    private final int methodKey;
    private final int resultStatusCode;
    private final int connectionResultStatusCode;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String callingModuleId;
    private final String callingEntryPoint;
    private final int serviceId;
    private final int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, methodKey);
        SafeParcelWriter.writeInt(parcel, 2, resultStatusCode);
        SafeParcelWriter.writeInt(parcel, 3, connectionResultStatusCode);
        SafeParcelWriter.writeLong(parcel, 4, startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 5, endTimeMillis);
        SafeParcelWriter.writeString(parcel, 6, callingModuleId, false);
        SafeParcelWriter.writeString(parcel, 7, callingEntryPoint, false);
        SafeParcelWriter.writeInt(parcel, 8, serviceId);
        SafeParcelWriter.writeInt(parcel, 9, latencyMillis);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
