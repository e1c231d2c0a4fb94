/*
 * Common JSON shape of a content group, which the channel, info, plain, v1 and TV response classes
 * extend with their own assets field. Jackson fills each property from the key named in its
 * JsonProperty annotation. Val properties and private setters leave outside code able only to read
 * these fields. Keys absent from the JSON keep the initializer defaults written here.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

open class BaseContentGroupResponse {

    @JsonProperty("assetId")
    val assetId: String = ""

    @JsonProperty("contentGroupDesc")
    var contentGroupDescription: String? = null

    @JsonProperty("contentGroupId")
    var cgId: String? = null

    @JsonProperty("name")
    val name: String = ""

    @JsonProperty("type")
    val type: String = ""

    /**
     * Unlike the other flags, this one defaults to true when the key is absent.
     */
    @JsonProperty("displayName")
    val displayName: Boolean = true

    /**
     * Nullable, so an explicit JSON null gives null instead of the false default, and readers must
     * handle three states.
     */
    @JsonProperty("onboarding")
    var onboarding: Boolean? = false

    @JsonProperty("tableView")
    var isTableView: Boolean = false
        private set

    @JsonProperty("posterTitle")
    var posterTitle: String? = null

    @JsonProperty("posterDescription")
    var posterDescription: String? = null

    @JsonProperty("redirectTo")
    var redirectItem: RedirectItemResponse? = null
        private set

    @JsonProperty("imagesAspectRatio")
    var imageAspectRatio: String? = null
        private set

    @JsonProperty("playTrailer")
    var playTrailer: Boolean = false
        private set

    @JsonProperty("pinProtected")
    var isProtected: Boolean = false
        private set

    @JsonProperty("linkBackgroundPage")
    var linkBackgroundPage: String? = null

    @JsonProperty("compilationType")
    var compilationType: String? = null
        private set

    @JsonProperty("providerName")
    var providerName: String? = null
        private set

    @JsonProperty("pageable")
    var pageableResponse: PageableResponse? = null
        private set

    /**
     * An empty list, not null, when the filters key is absent.
     */
    @JsonProperty("filters")
    var filters: List<FilterContentGroupResponse> = listOf()
}
