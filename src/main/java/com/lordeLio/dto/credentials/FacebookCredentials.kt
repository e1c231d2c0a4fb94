/*
 * Facebook login that carries only a token, written under the JSON key "token"; it has no secret,
 * so secret is always null.
 */
package com.lordeLio.dto.credentials

import com.lordeLio.dto.profile.SocialNetworkType
import com.fasterxml.jackson.annotation.JsonProperty

class FacebookCredentials(
    @field: JsonProperty("token") private val mToken: String
) : SocialCredentials() {
    override val secret: String? = null

    override val token: String = mToken

    override val type: CredentialsType
        get() = CredentialsType.Facebook

    override val socialNetworkType: SocialNetworkType
        get() = SocialNetworkType.Facebook
}
