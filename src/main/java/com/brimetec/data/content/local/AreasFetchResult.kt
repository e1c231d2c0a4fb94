/*
 * Holds new, updated and outdated area counts; -1 marks a count as unset, so default(), with all
 * three at -1, reports isValid false.
 */
package com.brimetec.data.content.local

data class AreasFetchResult(val newCount: Int, val updatedCount: Int, val outdatedCount: Int) {

    val isValid: Boolean
        get() = newCount != -1 && updatedCount != -1 && outdatedCount != -1

    override fun toString(): String =
        "fetch result -> new: $newCount, updated: $updatedCount, outdated: $outdatedCount"

    companion object {
        fun default() = AreasFetchResult(-1, -1, -1)
    }
}
