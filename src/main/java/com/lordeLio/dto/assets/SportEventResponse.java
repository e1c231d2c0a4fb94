/*
 * Models a sport-event asset as a Vod subtype whose JSON keys bind straight onto public fields.
 * Most of those fields stay null until the payload supplies them. Jackson starts with create,
 * which gets the instance from JsonParcelable.get using BUILDER and the assetId, and then assigns
 * the remaining properties. getType reports AssetType.SportEvent, and getPaymentLabel returns the
 * inherited paymentLabel field unchanged.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.dto.billing.PaymentLabel;
import com.lordeLio.dto.play.AudioTrackMediaSource;
import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class SportEventResponse extends Vod {
    /**
     * build hands its string to the assetId constructor, the same pattern the other Vod subtypes
     * use.
     */
    public static final JsonParcelable.Builder<SportEventResponse> BUILDER = new JsonParcelable.Builder<SportEventResponse>() {
        @Override public Class<SportEventResponse> getType() {
            return SportEventResponse.class;
        }

        @Override public SportEventResponse build(String json) {
            return new SportEventResponse(json);
        }
    };

    @JsonProperty("backdropImageUrl") public String backdropImageUrl;
    @JsonProperty("broadcastState") public BroadcastStateResponse broadcastState;
    @JsonProperty("countries") public List<String> countries;
    @JsonProperty("description") public String description;
    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @JsonProperty("duration") public int duration;
    @JsonProperty("eventAiringEndTime") public Long eventAiringEndTime;
    /**
     * Bound to the "eventAiringStartTime" key although the field is named eventAiringTime. Both
     * airing times are boxed Longs, so an absent key leaves null.
     */
    @JsonProperty("eventAiringStartTime") public Long eventAiringTime;
    @JsonProperty("eventLocation") public String eventLocation;
    @JsonProperty("imageUrl") public String imageUrl;
    @JsonProperty("participants") public List<ParticipantResponse> participants;
    @JsonProperty("shortDescription") public String shortDescription;
    @JsonProperty("playOption") public PlayOptionResponse playOptions;
    @JsonProperty("accessInfo") public AccessInfoResponse accessInfo;
    @JsonProperty("relatedLiveProgram") public EventEpgProgramInfoResponse eventEpgProgramInfo = null;
    /**
     * -1 is the default position until the payload supplies one.
     */
    @JsonProperty("lastLocation") public int lastLocation = -1;
    @JsonProperty("audioTrackLanguageCode") public String audioTrackLanguageCode = null;
    @JsonProperty("mediaSourceAudioTrackLanguages") public List<AudioTrackMediaSource> mediaSourceAudioTrackLanguages = Collections.emptyList();
    /**
     * Boxed, so it defaults to false when the key is missing but becomes null if the JSON value is
     * an explicit null.
     */
    @JsonProperty("catchupEnable") public Boolean catchupEnable = false;


    public SportEventResponse(String assetId) {
        super(assetId);
    }

    @JsonCreator
    public static SportEventResponse create(@JsonProperty("assetId") String assetId) {
        return JsonParcelable.get(assetId, BUILDER);
    }

    @Override
    public PaymentLabel getPaymentLabel() {
        return paymentLabel;
    }

    @Override public AssetType getType() {
        return AssetType.SportEvent;
    }
}
