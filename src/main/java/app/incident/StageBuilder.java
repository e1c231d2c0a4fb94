package app.incident;

import com.google.protobuf.a0_2;
import com.google.protobuf.y_2;

public final class StageBuilder extends GeneratedMessageLite.Builder {
    public StageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
