/*
 * Contract that reduces a list of genre strings to one string.
 */
package com.brimetec.data.asset

interface GenresMapper {
    fun map(genres: List<String>): String
}
