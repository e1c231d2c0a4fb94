/*
 * Turns an ImagePool into one string of its sixteen image fields joined by "&", and rebuilds an
 * ImagePool from such a string. toType reads the pieces only by position, so the order of appends
 * in fromType and the order of arguments given to the ImagePool constructor in toType must match
 * field for field.
 */
package com.ixdezo.android.domain.model.asset

import app.imagepool.ImagePool

class ImagePoolConverter {

    companion object {
        private const val delimiter = "&"
        /**
         * Counted by reflection over ImagePool's declared fields; toType passes it to split as the
         * cap on how many pieces are made.
         */
        private val numOfFields = ImagePool::class.java.declaredFields.size
    }

    // Null fields are written as a blank so every field keeps its position.
    fun fromType(imagePool: ImagePool): String {
        // Every value, the last one included, is followed by a delimiter, so sixteen fields give
        // sixteen delimiters.
        val builder = StringBuilder()
            .append(imagePool.small ?: " ").append(delimiter)
            .append(imagePool.small2To3 ?: " ").append(delimiter)
            .append(imagePool.medium ?: " ").append(delimiter)
            .append(imagePool.medium2To3 ?: " ").append(delimiter)
            .append(imagePool.large ?: " ").append(delimiter)
            .append(imagePool.large31 ?: " ").append(delimiter)
            .append(imagePool.large2To3 ?: " ").append(delimiter)
            .append(imagePool.promoMedium3to1 ?: " ").append(delimiter)
            .append(imagePool.promoLarge3to1 ?: " ").append(delimiter)
            .append(imagePool.promoExtraLarge3to1 ?: " ").append(delimiter)
            .append(imagePool.promoMedium16to9 ?: " ").append(delimiter)
            .append(imagePool.promoLarge16to9 ?: " ").append(delimiter)
            .append(imagePool.promoExtraLarge16to9 ?: " ").append(delimiter)
            .append(imagePool.large3To2 ?: " ").append(delimiter)
            .append(imagePool.medium3To2 ?: " ").append(delimiter)
            .append(imagePool.extraLarge3To2 ?: " ").append(delimiter)
        return builder.toString()
    }

    /**
     * Each piece is trimmed, so the blank written for a null field becomes empty and turns back
     * into null; for example, a string starting " &b&" yields null for small and "b" for
     * small2To3.
     */
    fun toType(data: String): ImagePool = with(data.split(delimiter, limit = numOfFields).map { it.trim().ifEmpty { null } }) {
        ImagePool(
            this[0],
            this[1],
            this[2],
            this[3],
            this[4],
            this[5],
            this[6],
            this[7],
            this[8],
            this[9],
            this[10],
            this[11],
            this[12],
            this[13],
            this[14],
            this[15]
        )
    }
}
