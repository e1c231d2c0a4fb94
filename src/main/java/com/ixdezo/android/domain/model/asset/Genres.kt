/*
 * Wraps a list of genre names, which GenreListConverter persists through Room.
 */
package com.ixdezo.android.domain.model.asset

data class Genres(val genreList: List<String>)
