/*
 * Immutable playback response that Jackson builds through the annotated constructor: the stream
 * set, ad settings, live channel URL, keep-alive interval, DRM data, ad breaks and tier.
 */
package com.lordeLio.dto.play;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaInfo {

    public final Set<Stream> streams;

    public final Map<String, String> ads;

    public final String liveChannelUrl;

    public final int lastLocationHeartBeat;

    public final boolean showAdBanner;

    /**
     * Exposed only through getDrm().
     */
    private final Drm drm;
    public final List<AdBreakResponse> adBreakResponses;

    public final PlayerTierResponse tier;

    /**
     * Several JSON keys differ from the field names: "media" fills streams,
     * "playingKeepAliveSeconds" fills lastLocationHeartBeat and "adBreaks" fills adBreakResponses;
     * with Jackson's default settings an absent int or boolean key arrives as 0 or false.
     */
    @JsonCreator
    public MediaInfo(@JsonProperty("media") Set<Stream> streams,
            @JsonProperty("ads") Map<String, String> ads,
            @JsonProperty("liveChannelUrl") String liveChannelUrl,
            @JsonProperty("playingKeepAliveSeconds") int lastLocationHeartBeat,
            @JsonProperty("showAdBanner") boolean showAdBanner,
            @JsonProperty("drm") Drm drm,
            @JsonProperty("adBreaks") List<AdBreakResponse> adBreakResponses,
            @JsonProperty("tier") PlayerTierResponse tier) {
        this.streams = streams;
        this.ads = ads;
        this.liveChannelUrl = liveChannelUrl;
        this.lastLocationHeartBeat = lastLocationHeartBeat;
        this.showAdBanner = showAdBanner;
        this.drm = drm;
        this.adBreakResponses = adBreakResponses;
        this.tier = tier;
    }

    public Drm getDrm() {
        return drm;
    }
}
