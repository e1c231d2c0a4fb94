package app.di;

public final class MetadataItemBuilder extends com.google.protobuf.y_2 {
    public MetadataItemBuilder(com.google.protobuf.a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
