/*
 * Builds Stage messages with chained setters for name, timestamp and offset from start, each
 * calling copyOnWrite() before delegating to Stage's static setters.
 */
package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class StageBuilder extends GeneratedMessageLite.Builder<Stage, StageBuilder> {
    public StageBuilder(Stage defaultInstance) {
        super(defaultInstance);
    }

    public StageBuilder setStageName(String stageName) {
        // Without copyOnWrite() the change would also show in any Stage already returned by
        // build().
        copyOnWrite();
        Stage.setStageName(instance, stageName);
        return this;
    }

    public StageBuilder setTimestamp(long timestamp) {
        copyOnWrite();
        Stage.setTimestamp(instance, timestamp);
        return this;
    }

    public StageBuilder setDurationFromStart(long durationFromStart) {
        copyOnWrite();
        Stage.setDurationFromStart(instance, durationFromStart);
        return this;
    }
}
