/*
 * Lists image group kinds with their JSON names. Jackson reads a kind through fromJson and writes
 * it through getJsonName.
 */
package com.lordeLio.util.configuration_tv;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ImageGroupType {
    Unknown(""), Regular("REGULAR"), Friends("FRIENDS"), Watchlist("WATCH_LIST"), LastViewed("RECENTLY_WATCHED"), Purchased("MY_PURCHASE_MOVIES");
    public final String jsonName;

    ImageGroupType(String jsonName) {
        this.jsonName = jsonName;
    }

    @JsonCreator
    public static ImageGroupType fromJson(String jsonName) {
        // Matching ignores case, so "watch_list" gives Watchlist. Any name that matches no
        // constant, including null, gives Unknown.
        for (ImageGroupType type : values()) {
            if (type.jsonName.equalsIgnoreCase(jsonName)) return type;
        }
        return Unknown;
    }

    @JsonValue public String getJsonName() {
        return jsonName;
    }
}
