/*
 * Converts rating-provider names in JSON to enum constants and back. The JsonNode factory unwraps
 * an object's "value" field, and the string overload then matches case-insensitively, so
 * lower-case input still finds a constant whose jsonName is upper-case. getJsonName supplies the
 * serialized form.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

public enum RatingProvider {
    Unknown(""), IMDB("IMDB"), Kinopoisk("Kinopoisk"), RottenTomatoes("ROTTEN_TOMATOES");

    public final String jsonName;

    RatingProvider(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonCreator
    public static RatingProvider fromJson(JsonNode json) {
        if (json.isObject()) {
            json = json.get("value");
        }
        return fromJson(json.asText());
    }

    public static RatingProvider fromJson(String jsonName) {
        for (RatingProvider value : values()) {
            if (value.jsonName.equalsIgnoreCase(jsonName)) {
                return value;
            }
        }

        // Unmatched or unknown provider text resolves to Unknown instead of failing.
        return Unknown;
    }

    @JsonValue
    public String getJsonName() {
        return jsonName;
    }
}
