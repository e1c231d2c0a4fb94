/*
 * Registration completeness as sent in JSON, PARTIAL or FULL, with Unknown for anything else.
 */
package com.lordeLio.dto.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum RegistrationType {

    Unknown(""),
    Partial("PARTIAL"),
    Full("FULL");

    @JsonCreator
    public static RegistrationType fromJson(String value) {
        for (RegistrationType registrationType : values())
            if (registrationType.jsonName.equalsIgnoreCase(value))
                return registrationType;
        return Unknown;
    }

    public final String jsonName;

    RegistrationType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
