/*
 * Builds MetadataItem messages. The lite Builder keeps a working message in instance: getters read
 * it, and setters write it through MetadataItem's static setters after copyOnWrite.
 * MetadataItem.newBuilder hands one out through createBuilder, which MetadataItem's dynamicMethod
 * answers with this class.
 */
package app.di;

public final class MetadataItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<MetadataItem, MetadataItemBuilder> {
    public MetadataItemBuilder(MetadataItem defaultInstance) {
        super(defaultInstance);
    }

    // The field accessors protoc gives a builder; each setter copies the message before it writes.
    public String getId() {
        return instance.getId();
    }

    /**
     * A null id throws NullPointerException in MetadataItem.setId once copyOnWrite has already
     * run; setTitle and setName behave the same.
     */
    public void setId(String value) {
        copyOnWrite();
        MetadataItem.setId(instance, value);
    }

    public String getTitle() {
        return instance.getTitle();
    }

    public void setTitle(String value) {
        copyOnWrite();
        MetadataItem.setTitle(instance, value);
    }

    public String getName() {
        return instance.getName();
    }

    public void setName(String value) {
        copyOnWrite();
        MetadataItem.setName(instance, value);
    }

    public String getUrl() {
        return instance.getUrl();
    }

    public void setUrl(String value) {
        copyOnWrite();
        MetadataItem.setUrl(instance, value);
    }
}
