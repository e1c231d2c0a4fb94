/*
 * Crew member asset. Jackson creates each instance through create, which passes the assetId and a
 * builder to JsonParcelable.get; the builder supplies the class and the constructor to call. The
 * remaining members (movie count, image URL, crew type) are then filled from JSON. getType reports
 * Crew, whose JSON name "CREW" is the tag Asset registers for this class.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import tv.oneplusone.core.model.crew.CrewType;

public class CrewResponse extends Asset {
    /**
     * Gives get both the target class and a way to construct an instance from an id.
     */
    private static final JsonParcelable.Builder<CrewResponse> BUILDER = new JsonParcelable.Builder<>() {
        @Override
        public Class<CrewResponse> getType() {
            return CrewResponse.class;
        }

        @Override
        public CrewResponse build(String id) {
            return new CrewResponse(id);
        }
    };

    /**
     * Its id is empty, so isValid returns false for this shared instance.
     */
    public static final CrewResponse EMPTY = new CrewResponse("");
    @JsonProperty("numberOfMovies")
    private int numberOfMovies = 0;
    @JsonProperty("image")
    private String imageUrl = "";
    @JsonProperty("crewType")
    private CrewType crewType = CrewType.Unknown;

    public CrewResponse(String id) {
        super(id);
    }

    public CrewResponse(String id, String imageUrl) {
        super(id);
        this.imageUrl = imageUrl;
    }

    @JsonCreator
    public static CrewResponse create(@JsonProperty("assetId") String jsonValue) {
        return get(jsonValue, BUILDER);
    }

    @Override
    public AssetType getType() {
        return AssetType.Crew;
    }

    public CrewType getCrewType() {
        return crewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNumberOfMovies() {
        return numberOfMovies;
    }

    public void setCrewType(CrewType type) {
        crewType = type;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

}
