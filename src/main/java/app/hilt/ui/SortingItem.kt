/*
 * Wraps a Sorting as a Selectable, keeping its selected state in the mutable checked flag. The id
 * comes from the Sorting. The select, unselect and isSelected members all read or write checked.
 */
package app.hilt.ui

import com.ixdezo.android.domain.model.menu.settings.language.Selectable
import tv.oneplusone.core.model.filter.Sorting

class SortingItem(
    val sorting: Sorting,
) : Selectable {
    override val id: String
        get() = sorting.id

    var checked: Boolean = false

    override fun select() {
        checked = true
    }

    override fun unselect() {
        checked = false
    }

    override val isSelected: Boolean get() {
        return checked
    }

    /**
     * Two items with the same Sorting are unequal when their checked flags differ, so a selection
     * change counts as a change in content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortingItem) return false

        if (sorting != other.sorting) return false
        if (checked != other.checked) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal items always hash alike. The hash changes
     * whenever checked changes.
     */
    override fun hashCode(): Int {
        var result = sorting.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "SortingItem(sorting=$sorting, checked=$checked)"
    }
}
