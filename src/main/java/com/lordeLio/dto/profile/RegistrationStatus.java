/*
 * Account status values as written in JSON, mapped to constants case-insensitively by fromJson and
 * back to text by getJsonName.
 */
package com.lordeLio.dto.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum RegistrationStatus {

    Active("Active"),
    Inactive("Inactive"),
    Frozen("Frozen"),
    Blocked("Blocked"),
    Registered("Registered"),
    Premium("Premium"),
    Unknown("");

    @JsonCreator
    public static RegistrationStatus fromJson(String value) {
        for(RegistrationStatus registrationStatus : values())
            if(registrationStatus.jsonName.equalsIgnoreCase(value))
                return registrationStatus;
        return Unknown;
    }

    public final String jsonName;

    RegistrationStatus(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
