/*
 * Contract for list items with a string id and a toggleable selection state.
 */
package com.ixdezo.android.domain.model.menu.settings.language

interface Selectable {
    val id: String
    val isSelected: Boolean
    fun select()
    fun unselect()
}
