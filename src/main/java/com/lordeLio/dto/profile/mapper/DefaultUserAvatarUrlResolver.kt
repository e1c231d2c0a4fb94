/*
 * Passes the response image URL through unchanged, null and blank included.
 */
package com.lordeLio.dto.profile.mapper

class DefaultUserAvatarUrlResolver : UserAvatarUrlResolver {

    override fun invoke(responseImageUrl: String?): String? =
        responseImageUrl
}
