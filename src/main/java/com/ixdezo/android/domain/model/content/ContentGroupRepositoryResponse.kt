/*
 * Pairs a list of content groups with an optional last request date. getEmptyResponse always
 * returns one shared instance, made once, with an empty list and a null date.
 */
package com.ixdezo.android.domain.model.content

import java.io.Serializable

data class ContentGroupRepositoryResponse(
    val listContentGroup: List<ContentGroup>,
    val lastRequestDate: String?
) : Serializable {
    companion object {
        private val EmptyResponse =
            ContentGroupRepositoryResponse(listContentGroup = emptyList(), lastRequestDate = null)

        fun getEmptyResponse() = EmptyResponse
    }
}
