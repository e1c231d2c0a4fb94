/*
 * Shared fields for social-network logins, kept in private fields that are serialized under fixed
 * JSON keys while the public properties wrap them.
 */
package com.lordeLio.dto.credentials

import com.lordeLio.dto.profile.SocialNetworkType
import com.fasterxml.jackson.annotation.JsonProperty

abstract class SocialCredentials : Credentials() {

    @JsonProperty("email")
    private var mEmail = ""

    @JsonProperty("password")
    private var mPassword = ""

    @JsonProperty("name")
    private var mName = ""

    @JsonProperty("avatar")
    private var mAvatar: String? = ""

    @JsonProperty("country")
    var country: Country? = Country.Null

    /**
     * Null for logins without a secret, as with Facebook.
     */
    abstract val secret: String?

    abstract val token: String

    abstract val socialNetworkType: SocialNetworkType

    /**
     * Setting null stores an empty string, so email, password and name never read back as null;
     * avatar alone keeps a null.
     */
    var email: String?
        get() = mEmail
        set(forceEmail) {
            mEmail = forceEmail ?: ""
        }

    var avatar: String?
        get() = mAvatar
        set(avatar) {
            mAvatar = avatar
        }

    var password: String?
        get() = mPassword
        set(password) {
            mPassword = password ?: ""
        }

    var name: String?
        get() = mName
        set(name) {
            mName = name ?: ""
        }
}
