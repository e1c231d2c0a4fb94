/*
 * Pairs a genres text with a year, both held as strings.
 */
package app.shorts.model

data class GenresAndYear(val genres: String, val year: String)
