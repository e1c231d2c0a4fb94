package app.incident;

import com.google.protobuf.WireFormat$FieldType;
import com.google.protobuf.u0_2;

public abstract class ProtoConstants {
    // Default entry of the string-to-string metadata map
    public static final u0_2 metadataEntryDefault;

    static {
        WireFormat$FieldType type = WireFormat$FieldType.STRING;
        metadataEntryDefault = new u0_2(type, type, "");
    }
}
