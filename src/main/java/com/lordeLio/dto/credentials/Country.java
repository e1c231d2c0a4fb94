/*
 * Carries a country code and display name read from the JSON keys "value" and "locale"; until set
 * they hold "--" and an empty string, which the shared Null instance keeps.
 */
package com.lordeLio.dto.credentials;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class Country implements Comparable<Country> {

    public static final Country Null = new Country();

    @JsonProperty("value")
    private String mCode = "--";

    @JsonProperty("locale")
    private String mName = "";

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public boolean isValid() {
        return false;
    }

    @Override
    public int compareTo(Country another) {
        // A null argument throws NullPointerException here, before any result is returned.
        Objects.requireNonNull(another);
        return 0;
    }
}
