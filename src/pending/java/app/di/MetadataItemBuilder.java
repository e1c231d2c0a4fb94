package app.di;

public final class MetadataItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public MetadataItemBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
