/*
 * Replaces a null, empty or whitespace-only image URL with a fixed default, so it never returns
 * null; other URLs pass unchanged.
 */
package com.lordeLio.dto.profile.mapper

class TVUserAvatarUrlResolver : UserAvatarUrlResolver {

    override fun invoke(responseImageUrl: String?) =
        responseImageUrl?.takeIf { it.isNotBlank() } ?: DEFAULT_AVATAR_URL

    companion object {
        private const val DEFAULT_AVATAR_URL = "https://img.dev.streaming.example/avatar/square/ADULT/01.jpg"
    }
}
