/*
 * Pairs a paging offset with a total count. equals compares both fields and hashCode combines
 * them, so equal pages hash alike.
 */
package com.ixdezo.android.domain.model.content

data class Pageable(val offset: Int, val total: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        other as Pageable

        if (this.offset != other.offset || this.total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: offset 2 and total 10 give 2 * 31 + 10 = 72.
        return this.offset * 31 + total
    }

    override fun toString(): String {
        return "Pageable(offset=$offset, total=$total)"
    }
}
