package app.incident;

import com.google.protobuf.a0_2;
import com.google.protobuf.y_2;

public final class IncidentBuilder extends GeneratedMessageLite.Builder {
    public IncidentBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
