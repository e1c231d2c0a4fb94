/*
 * Popular items get the fixed provider label "epg" and their channel URL as logo; all others keep
 * their name (or empty) and an empty logo.
 */
package com.lordeLio.dto.assets.mapper

class ProviderMapper {
    fun mapToProvider(isPopular: Boolean?, name: String?): String = when {
        isPopular == true -> "epg"
        else -> name.orEmpty()
    }

    fun mapToLogo(isPopular: Boolean?, channelUrl: String?): String {
        return when {
            isPopular == true -> channelUrl.orEmpty()
            else -> ""
        }
    }
}
