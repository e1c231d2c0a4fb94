/*
 * Kinds of social event as named in JSON; only LIKE has a distinct name.
 */
package com.lordeLio.dto.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SocialEventType {

    Comment(""),
    Like("LIKE");

    @JsonCreator
    public static SocialEventType fromJson(String value) {
        for(SocialEventType socialEventType : values())
            if(socialEventType.jsonName.equalsIgnoreCase(value))
                return socialEventType;
        return Comment;
    }

    public final String jsonName;

    SocialEventType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return this.jsonName;
    }
}
