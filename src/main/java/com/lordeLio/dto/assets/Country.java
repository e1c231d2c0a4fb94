/*
 * Holds one country's display name and code, mapped from the JSON "locale" and "value" members,
 * and sorts by name. The no-arg constructor, used by the shared Null instance, sets code "--" and
 * an empty name, and isValid rejects both.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Country implements Comparable<Country> {
    public static final Country Null = new Country();

    @JsonProperty(value = "locale")
    private final String mName;
    @JsonProperty(value = "value")
    private final String mCode;

    public Country() {
        mCode = "--";
        mName = "";
    }

    @Override
    public int compareTo(Country country) {
        // Uses String's case-sensitive natural order on names, so "Zambia" sorts before "austria".
        return getName().compareTo(country.getName());
    }

    public boolean isValid() {
        return getCode() != null && !getCode().isEmpty()
                && getName() != null && !getName().isEmpty()
                && !getCode().equals("--");
    }

    public String getName() {
        return mName;
    }

    public String getCode() {
        return mCode;
    }
}
