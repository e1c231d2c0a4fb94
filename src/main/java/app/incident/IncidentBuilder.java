/*
 * Builds Incident messages through chained setters: each method first calls copyOnWrite() so the
 * builder holds its own mutable instance, then hands that instance to the matching static mutator
 * on Incident and returns this for chaining.
 */
package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

public final class IncidentBuilder extends GeneratedMessageLite.Builder<Incident, IncidentBuilder> {
    public IncidentBuilder(Incident defaultInstance) {
        super(defaultInstance);
    }

    /**
     * A null id throws NullPointerException from the check inside Incident.setId.
     */
    public IncidentBuilder setId(String id) {
        copyOnWrite();
        Incident.setId(instance, id);
        return this;
    }

    public IncidentBuilder setTimestampStart(long timestampStart) {
        copyOnWrite();
        Incident.setTimestampStart(instance, timestampStart);
        return this;
    }

    public IncidentBuilder setTimestampEnd(long timestampEnd) {
        copyOnWrite();
        Incident.setTimestampEnd(instance, timestampEnd);
        return this;
    }

    public IncidentBuilder setReason(String reason) {
        copyOnWrite();
        Incident.setReason(instance, reason);
        return this;
    }

    /**
     * Entries are merged into any existing metadata; a key already present gets the new value, as
     * with Map.putAll.
     */
    public IncidentBuilder putAllMetadata(Map<String, String> metadata) {
        copyOnWrite();
        Incident.itMetadata(instance).putAll(metadata);
        return this;
    }

    public IncidentBuilder addStages(Stage stage) {
        copyOnWrite();
        Incident.addStages(instance, stage);
        return this;
    }
}
