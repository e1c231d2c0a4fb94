/*
 * Social networks named in JSON as FACEBOOK or TWITTER, used by Profile for its connection sets.
 */
package com.lordeLio.dto.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SocialNetworkType {

    Unknown(""),
    Facebook("FACEBOOK"),
    Twitter("TWITTER");

    @JsonCreator
    public static SocialNetworkType fromJson(String value) {
        for(SocialNetworkType socialNetworkType : values())
            if(socialNetworkType.jsonName.equalsIgnoreCase(value))
                return socialNetworkType;
        return Unknown;
    }

    public final String jsonName;

    SocialNetworkType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
