/*
 * Maps a response image URL to the avatar URL; the invoke operator lets callers use instances as
 * functions.
 */
package com.lordeLio.dto.profile.mapper

interface UserAvatarUrlResolver {
    operator fun invoke(responseImageUrl: String?): String?
}
