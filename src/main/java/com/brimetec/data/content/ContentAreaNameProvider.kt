/*
 * Functional interface, so a lambda can name a ContentAreaResponse.
 */
package com.brimetec.data.content

import com.lordeLio.dto.area.ContentAreaResponse

fun interface ContentAreaNameProvider {
    fun provideName(source: ContentAreaResponse): String
}
