package background

import app.home.background.UiItem

/** No background chosen yet: what the home screen shows before anything sets one. */
object NoBackground : UiItem() {
    override fun toString() = "NoBackground"
}

/** The background cleared on reset; every instance is equal to every other. */
class EmptyBackground : UiItem() {
    override fun equals(other: Any?): Boolean = other is EmptyBackground

    override fun hashCode(): Int = EmptyBackground::class.hashCode()

    override fun toString() = "EmptyBackground"
}
