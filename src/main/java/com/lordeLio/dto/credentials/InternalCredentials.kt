/*
 * Login and password credentials, serialized under "login" and "password", that report the
 * Internal type.
 */
package com.lordeLio.dto.credentials

import com.fasterxml.jackson.annotation.JsonProperty

class InternalCredentials(
    @field: JsonProperty("login") val login: String,
    @field: JsonProperty("password") val password: String
) : Credentials() {

    override val type: CredentialsType
        get() = CredentialsType.Internal
}
