package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class StageBuilder extends GeneratedMessageLite.Builder {
    public StageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
