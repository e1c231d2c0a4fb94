/*
 * Holds one promo zone item read from JSON: Jackson fills the public fields, and the getters turn
 * missing values into empty strings, zero or an Unknown enum constant. The discriminator string
 * goes through the nested Type enum to tell asset elements from link elements. The asset type
 * string is converted with AssetType.fromJson only when it is read.
 */
package com.lordeLio.dto.promozone;

import com.lordeLio.dto.ImageEntityResponse;
import com.lordeLio.dto.assets.AssetType;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class PromoZoneItemResponse {
    @JsonProperty("assetId") public String                   assetId;
    @JsonProperty("assetType") public String                 assetType;
    @JsonProperty("discriminator") public String             discriminator;
    @JsonProperty("headline") public String                  headline;
    /**
     * The JSON key "ctaButtonText" is bound to this private field, so the button text arrives as a
     * LanguageLocalizedElementsEntity object rather than a string. Its getter returns it
     * unchanged, possibly null.
     */
    @JsonProperty("ctaButtonText") private LanguageLocalizedElementsEntity languageLocalizedElementsEntity;
    @JsonProperty("link") public String                      link;
    @JsonProperty("message") public String                   message;
    @JsonProperty("position") public Integer                 position;
    /**
     * Starts as an empty list, so an absent "images" key reads as no images; setImages can still
     * store null.
     */
    @JsonProperty("images") public List<ImageEntityResponse> images = Collections.emptyList();

    public PromoZoneItemResponse() {
    }

    public String getAssetId() {
        return assetId != null ? assetId : "";
    }

    public AssetType getAssetType() {
        // A null type string returns AssetType.Unknown without calling fromJson.
        return assetType != null ? AssetType.fromJson(assetType) : AssetType.Unknown;
    }

    public String getHeadline() {
        return headline != null ? headline : "";
    }

    public LanguageLocalizedElementsEntity getLanguageLocalizedElementsEntity() {
        return languageLocalizedElementsEntity;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public int getPosition() {
        return position != null ? position : 0;
    }

    public Type getType() {
        return Type.create(discriminator != null ? discriminator : "");
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setDiscriminator(String discriminator) {
        this.discriminator = discriminator;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(List<ImageEntityResponse> images) {
        this.images = images;
    }

    public void setLanguageLocalizedElementsEntity(
            LanguageLocalizedElementsEntity languageLocalizedElementsEntity) {
        this.languageLocalizedElementsEntity = languageLocalizedElementsEntity;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public enum Type {
        Unknown(""),
        Asset("AssetPromoElement"),
        Link("LinkPromoElement");
        public final String jsonName;

        Type(String jsonName) {
            this.jsonName = jsonName;
        }

        /**
         * Compares exactly and with case: "LinkPromoElement" gives Link, while "linkpromoelement"
         * or "" gives Unknown. A null argument would throw on equals, which is why getType passes
         * "" in place of a missing discriminator.
         */
        public static Type create(String jsonName) {
            if (jsonName.equals(Asset.jsonName)) return Asset;
            if (jsonName.equals(Link.jsonName)) return Link;
            return Unknown;
        }
    }
}
