/*
 * Account validation progress as named in JSON, mapped to constants case-insensitively;
 * Profile.isValidated() tests for Validated.
 */
package com.lordeLio.dto.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ValidationState {

    Unknown(""),
    NotValid("NOT_VALID"),
    InProgress("IN_PROGRESS"),
    Validated("VALIDATED");

    @JsonCreator
    public static ValidationState fromJson(String value) {
        for(ValidationState validationState : values())
            if(validationState.jsonName.equalsIgnoreCase(value))
                return validationState;
        return Unknown;
    }

    public final String jsonName;

    ValidationState(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
