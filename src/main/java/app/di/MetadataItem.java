package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class MetadataItem extends com.google.protobuf.GeneratedMessageLite<MetadataItem, MetadataItemBuilder> {
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 4;
    private static final MetadataItem DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private String id_ = "";
    private String name_ = "";
    private String title_ = "";
    private String url_ = "";

    static {
        MetadataItem metadataItem = new MetadataItem();
        DEFAULT_INSTANCE = metadataItem;
        registerDefaultInstance(MetadataItem.class, metadataItem);
    }

    public static void setId(MetadataItem metadataItem, String id) {
        metadataItem.getClass();
        id.getClass();
        metadataItem.id_ = id;
    }

    public static void setName(MetadataItem metadataItem, String name) {
        metadataItem.getClass();
        name.getClass();
        metadataItem.name_ = name;
    }

    public static void setTitle(MetadataItem metadataItem, String title) {
        metadataItem.getClass();
        title.getClass();
        metadataItem.title_ = title;
    }

    public static void setUrl(MetadataItem metadataItem, String url) {
        metadataItem.getClass();
        metadataItem.url_ = url;
    }

    public static MetadataItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetadataItemBuilder newBuilder() {
        return (MetadataItemBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getId() {
        return this.id_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getUrl() {
        return this.url_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object obj;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"id_", "title_", "name_", "url_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objArr);
            case 3:
                obj = new MetadataItem();
                return obj;
            case 4:
                obj = new MetadataItemBuilder(DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = DEFAULT_INSTANCE;
                return obj;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MetadataItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
