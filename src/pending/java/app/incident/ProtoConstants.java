package app.incident;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class ProtoConstants {
    // Default entry of the string-to-string metadata map
    public static final MapEntryLite metadataEntryDefault;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        metadataEntryDefault = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
