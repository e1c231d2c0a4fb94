/*
 * Pairs an age label and a rating, both held as strings.
 */
package app.shorts.model

data class AgeAndRating(val age: String, val rating: String)
