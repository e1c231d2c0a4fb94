package com.lordeLio.dto.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/**
 * jsonName is what Jackson writes and reads; Unknown serializes as an empty string, so null or
 * unrecognised input round-trips to it.
 */
enum class Gender(@get:JsonValue val jsonName: String) {
    Unknown(""),
    Male("MALE"),
    Female("FEMALE");


    companion object {

        // Case-insensitive match on the JSON name, falling back to Unknown
        @JsonCreator
        fun fromJson(name: String?): Gender =
            values().firstOrNull { it.jsonName.equals(name, true) } ?: Unknown
    }
}
