/*
 * Maps live-channel type text in JSON to enum constants and back. Jackson calls the JsonNode
 * factory, which unwraps an object's "value" field and passes the text to a case-insensitive
 * match. On output, the constant's jsonName is written.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

public enum LiveChannelType {
    IP("IP"), DTT("DTT"), Unknown(""), Virtual("VIRTUAL");

    public final String jsonName;

    LiveChannelType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonCreator
    public static LiveChannelType fromJson(JsonNode json) {
        if (json.isObject()) {
            json = json.get("value");
        }
        return fromJson(json.asText());
    }

    public static LiveChannelType fromJson(String jsonName) {
        for (LiveChannelType value : values()) {
            if (value.jsonName.equalsIgnoreCase(jsonName)) {
                return value;
            }
        }

        // Text that matches no constant, for example "SATELLITE", falls back to Unknown instead of
        // failing deserialization.
        return Unknown;
    }

    @JsonValue
    public String getJsonName() {
        return jsonName;
    }
}
