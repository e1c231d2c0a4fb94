package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class IncidentBuilder extends GeneratedMessageLite.Builder {
    public IncidentBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
