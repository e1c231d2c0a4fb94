/*
 * Holds one social network's credentials bound from JSON: an active flag, a client id, a client
 * secret and a network type.
 */
package com.lordeLio.util.configuration_tv;

import com.lordeLio.dto.profile.SocialNetworkType;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SocialNetwork implements Comparable<SocialNetwork> {
    public static final SocialNetwork Null = new SocialNetwork();

    public String getId() {
        return mId;
    }

    public String getSecret() {
        return mSecret;
    }

    public SocialNetworkType getType() {
        return mType;
    }

    public boolean isActive() {
        return mIsActive;
    }

    @Override
    public int compareTo(SocialNetwork another) {
        // Orders by the declaration order of SocialNetworkType, which Configuration relies on when
        // it sorts its credential list after assigning each type.
        return mType.ordinal() - another.mType.ordinal();
    }

    @JsonProperty("active") protected boolean mIsActive = false;
    @JsonProperty("clientId") protected String    mId       = "";
    @JsonProperty("clientSecret") protected String    mSecret   = "";
    @JsonProperty("type") public SocialNetworkType mType     = SocialNetworkType.Unknown;
}
