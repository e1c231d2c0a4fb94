// Stands in for the common supertype of the purchase offers of a subscription's details (not in the first commit).
package app.model.subscription

abstract class DetailEvent(val id: String?) {

    /** The button text of the offer's row; [titleRes] wins when it is set. */
    open val title: String? get() = null

    open val titleRes: Int? get() = null
}
