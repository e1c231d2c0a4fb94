/*
 * Lists the asset kinds, each with a numeric gaValue and the name used in JSON. Jackson reads a
 * kind through fromJson and writes it through getJsonName. Several kinds share a number: Movie and
 * Trailer use 2, TvShow and TvEpisode use 3, and Unknown and Crew use -1.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AssetType {
    Unknown(-1, ""),
    Movie(2, "MOVIE"),
    TvShow(3, "SERIES"),
    TvEpisode(3, "EPISODE"),
    SportEvent(5, "SPORT_EVENT"),
    YouTubeAsset(4, "YOUTUBE"),
    LiveChannel(0, "LIVE_CHANNEL"),
    Crew(-1, "CREW"),
    Trailer(2, "TRAILER");

    public final int gaValue;
    public final String jsonName;

    @JsonCreator
    public static AssetType fromJson(String json) {
        for (AssetType type : values()) {
            // Matching ignores case, so "series" gives TvShow; if nothing matches, including a
            // null input, the loop ends and Unknown is returned.
            if (type.jsonName.equalsIgnoreCase(json)) {
                return type;
            }
        }
        return Unknown;
    }

    /**
     * Only LiveChannel and Crew come back unchanged; every other kind, YouTubeAsset included,
     * becomes Movie.
     */
    public static AssetType updateTypeForTV(AssetType type) {
        if (type == YouTubeAsset) {
            return Movie;
        } else if (type == LiveChannel) {
            return LiveChannel;
        } else if (type == Crew) {
            return Crew;
        } else {
            return Movie;
        }
    }

    AssetType(int gaValue, String jsonName) {
        this.gaValue = gaValue;
        this.jsonName = jsonName;
    }

    @JsonValue
    public String getJsonName() {
        return jsonName;
    }

    public boolean isVod() {
        // True only for Movie, TvShow and TvEpisode; Trailer is false even though it shares
        // Movie's gaValue.
        return jsonName.equals(Movie.jsonName) || jsonName.equals(TvShow.jsonName) || jsonName.equals(TvEpisode.jsonName);
    }

    public boolean isSportEvent() {
        return jsonName.equals(SportEvent.jsonName);
    }
}
