/*
 * Converts stream kinds to and from JSON: serialization writes each constant's name string, and
 * deserialization accepts either a bare value or an object carrying a "value" field, matched
 * case-insensitively.
 */
package com.ixdezo.android.domain.model.play.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

public enum StreamType {
    Unknown(""),
    Video("Video"),
    Trailer("Trailer"),
    Silence("Silence");

    public final String jsonName;

    StreamType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonCreator
    public static StreamType fromJson(JsonNode jsonNode) {
        // An object node is unwrapped to its "value" member, and any other node is read as it is.
        JsonNode valueNode = jsonNode.isObject() ? jsonNode.get("value") : jsonNode;
        return fromJson(valueNode.asText());
    }

    @JsonValue
    public String getJsonName() {
        return jsonName;
    }

    public static StreamType fromJson(String str) {
        for (var value : StreamType.values()) {
            if (value.jsonName.equalsIgnoreCase(str)) {
                return value;
            }
        }

        // Text that matches no name, null included, yields Unknown.
        return Unknown;
    }
}
