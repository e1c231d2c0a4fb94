/*
 * Maps the feature-toggle names used in JSON to enum constants and back, so Jackson reads and
 * writes toggles by these names rather than by the constant names.
 */
package com.lordeLio.dto.feature_toggle;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Feature {

    Unknown(""),
    V1ApiEnabled("V1_API_ENABLED"),
    SignUpEnabled("SIGN_UP_ALLOWED"),
    ExternalIdLoginEnabled("LOGIN_BY_EXTERNAL_ID"),
    RelatedWebContentEnabled("RELATED_WEB_CONTENT"),
    HardcodedContentAreasEnabled("IS_HARD_CODED_CONTENT_AREA"),
    ProfileRegistrationVerificationEnabled("USER_REGISTARTION_VERIFICATION_ENABLED"),
    FavoritesSyncEnabled("FAVORITES_SYNC_ENABLED");

    @JsonCreator
    public static Feature fromJson(String value) {
        for (Feature feature : values())
            if (feature.jsonName.equalsIgnoreCase(value))
                return feature;
        return Unknown;
    }

    public final String jsonName;

    Feature(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
