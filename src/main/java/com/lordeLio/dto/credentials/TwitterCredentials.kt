/*
 * Twitter login holding both a token and a secret from the constructor, serialized under "token"
 * and "secret", and reporting the Twitter type and network.
 */
package com.lordeLio.dto.credentials

import com.lordeLio.dto.profile.SocialNetworkType
import com.fasterxml.jackson.annotation.JsonProperty

class TwitterCredentials(
    @field:JsonProperty("token") override val token: String,
    @field:JsonProperty("secret") override val secret: String
) : SocialCredentials() {

    override val type: CredentialsType
        get() = CredentialsType.Twitter

    override val socialNetworkType: SocialNetworkType
        get() = SocialNetworkType.Twitter
}
