/*
 * Holds a language's id, title and name, all required non-null strings.
 */
package com.ixdezo.android.domain.model.play

data class Language(
    val id: String,
    val title: String,
    val name: String
)
