/*
 * A Jackson-mapped compilation element whose fields are read directly, with some keys renamed:
 * discriminator becomes type and contentAreaId becomes areaId. The extension functions in
 * CompilationEntityKt turn type and compilationElementType into a CompilationType. Only id,
 * displayName, type and image are declared non-null.
 */
package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class CompilationEntity(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("displayName")
    val displayName: String,
    @JsonProperty("chipsTitle")
    val chipsTitle: String?,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("discriminator")
    val type: String,
    @JsonProperty("image")
    val image: String,
    @JsonProperty("assetId")
    val assetId: String?,
    @JsonProperty("contentAreaId")
    val areaId: String?,
    @JsonProperty("assetType")
    val assetType: String?,
    @JsonProperty("compilationElementType")
    val compilationElementType: String?,
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("backgroundImage")
    val backgroundImage: String?
)
