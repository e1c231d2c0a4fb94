package background

/** Whether the home screen's promo zone is shown. */
sealed interface PromozoneVisibility

/** Nothing has changed the promo zone yet. */
object PromozoneIdle : PromozoneVisibility {
    override fun toString() = "PromozoneIdle"
}

/** The promo zone was hidden by a reset. */
object PromozoneHidden : PromozoneVisibility {
    override fun toString() = "PromozoneHidden"
}
