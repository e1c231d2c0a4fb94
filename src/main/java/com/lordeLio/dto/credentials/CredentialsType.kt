/*
 * Closed set of credential kinds, each a singleton that pairs a social network with a factory for
 * an empty credentials object; Internal maps to SocialNetworkType.Unknown.
 */
package com.lordeLio.dto.credentials

import com.lordeLio.dto.profile.SocialNetworkType

sealed class CredentialsType(val socialNetworkType: SocialNetworkType) {
    object Internal : CredentialsType(SocialNetworkType.Unknown) {
        override fun newCredentials(): Credentials {
            return InternalCredentials("", "")
        }
    }

    object Twitter : CredentialsType(SocialNetworkType.Twitter) {
        override fun newCredentials(): Credentials {
            return TwitterCredentials("", "")
        }
    }

    object Facebook : CredentialsType(SocialNetworkType.Facebook) {
        override fun newCredentials(): Credentials {
            return FacebookCredentials("")
        }
    }

    /**
     * Returns fresh credentials filled with empty strings; the JSON creator in Credentials calls
     * it.
     */
    abstract fun newCredentials(): Credentials
}
