/*
 * Jackson deserializer that reads a parental rating either as a bare JSON string, stored as the
 * value, or as an object whose "value", "type" and "locale" keys are copied when present and
 * non-null. Keys that are missing or null leave those fields unset on the new ParentalRating.
 */
package com.lordeLio.dto.assets.mapper;

import com.lordeLio.dto.assets.ParentalRating;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public class ParentalRatingDeserializer extends StdDeserializer<ParentalRating> {

    public static String VALUE_KEY = "value";
    public static String TYPE_KEY = "type";
    public static String LOCALE_KEY = "locale";

    public ParentalRatingDeserializer() {
        // Passing null leaves the handled type to be supplied when the deserializer is registered.
        this(null);
    }

    public ParentalRatingDeserializer(Class<ParentalRating> clazz) {
        super(clazz);
    }

    @Override
    public ParentalRating deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // Reads the whole subtree first so the code can check whether it is text or an object
        // before pulling fields.
        JsonNode node = jp.getCodec().readTree(jp);
        ParentalRating parentalRating = new ParentalRating();
        if (node.isTextual()) {
            parentalRating.setValue(node.textValue());
            return parentalRating;
        } else {
            if (node.hasNonNull(VALUE_KEY)) {
                // textValue returns null for non-text nodes, so {"value": 12} leaves the value
                // null.
                parentalRating.setValue(node.get(VALUE_KEY).textValue());
            }

            if (node.hasNonNull(TYPE_KEY)) {
                parentalRating.setType(node.get(TYPE_KEY).textValue());
            }

            if (node.hasNonNull(LOCALE_KEY)) {
                parentalRating.setLocale(node.get(LOCALE_KEY).textValue());
            }
        }

        return parentalRating;
    }
}
