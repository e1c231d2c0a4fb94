/*
 * Defines a sealed family of three Parcelize data-class events, each holding a MenuItemPreview, a
 * clearBackStack flag and a UUID eventId. Because the base is sealed, a when over
 * OpenMenuItemEvent can list all three subclasses without an else branch.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Each subclass overrides both properties and passes the same values up, so the base and subclass
 * views of them always agree.
 */
sealed class OpenMenuItemEvent(
    open val menuItemView: MenuItemPreview,
    open val clearBackStack: Boolean,
) : Parcelable {

    @Parcelize
    data class OpenContentAreaMenuItem(
        override val menuItemView: MenuItemPreview,
        override val clearBackStack: Boolean,
        val eventId: UUID,
    ) : OpenMenuItemEvent(menuItemView, clearBackStack) {
        // Each event gets a fresh id so that repeated opens are distinguishable
        constructor(preview: MenuItemPreview) : this(preview, false, UUID.randomUUID())
    }

    @Parcelize
    data class OpenSideMenuItem(
        override val menuItemView: MenuItemPreview,
        override val clearBackStack: Boolean,
        val eventId: UUID,
    ) : OpenMenuItemEvent(menuItemView, clearBackStack) {
        /**
         * Unlike the other two events, this one lets the caller set clearBackStack, and only the
         * id is generated.
         */
        constructor(preview: MenuItemPreview, clearBackStack: Boolean) : this(
            preview,
            clearBackStack,
            UUID.randomUUID()
        )
    }

    @Parcelize
    data class OpenHorizontalMenuItem(
        override val menuItemView: MenuItemPreview,
        override val clearBackStack: Boolean,
        val eventId: UUID,
    ) : OpenMenuItemEvent(menuItemView, clearBackStack) {
        /**
         * Sets clearBackStack to false. Since eventId takes part in data class equality, two
         * events built from the same preview compare unequal.
         */
        constructor(preview: MenuItemPreview) : this(preview, false, UUID.randomUUID())
    }
}
