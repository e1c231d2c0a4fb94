package tv.widgets

import com.ixdezo.tv.ui.view.DetailsView

/**
 * Registered on the description text of a details view: when the text first turns out ellipsized
 * or not, the text view shows or hides that details view's "show more" button.
 */
class EllipsisListener(val detailsView: DetailsView)
