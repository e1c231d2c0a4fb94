/*
 * One feature flag read from JSON as its "name" and "enabled" state; the shared Null instance is
 * Unknown and disabled.
 */
package com.lordeLio.dto.feature_toggle;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FeatureToggle {

    public static final FeatureToggle Null = new FeatureToggle();

    @JsonProperty("name")
    private final Feature mFeature = Feature.Unknown;

    @JsonProperty("enabled")
    private boolean mEnabled;

    public Feature getType() {
        return mFeature;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public String toString() {
        return mFeature.name() + ": [" + (mEnabled ? "enabled" : "disabled") + ']';
    }
}
