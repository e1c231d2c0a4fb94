/*
 * Base of all login credential types. Jackson reads the "type" property and builds a blank
 * instance of that subtype through the private creator, and each subtype reports its own type when
 * written.
 */
package com.lordeLio.dto.credentials

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

abstract class Credentials {

    @get:JsonProperty("type")
    abstract val type: CredentialsType

    var isAnonymous = false
        private set

    companion object {
        val ANONYMOUS_LOGIN = "anonymous"
        val ANONYMOUS_PASSWORD = "anonymous"

        val anonymous = InternalCredentials(ANONYMOUS_LOGIN, ANONYMOUS_PASSWORD)

        @JsonCreator
        @JvmStatic
        private fun create(@JsonProperty("type") type: CredentialsType): Credentials {
            return type.newCredentials()
        }
    }
}
