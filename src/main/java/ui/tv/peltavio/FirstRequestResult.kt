package ui.tv.peltavio

import app.content.route.ContentRoute
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * First request result
 *
 * @property items items list
 * @property firstItemToFocus first item to focus
 * @property shouldShow should show events match center preview
 * @property isTableView is table view
 * @property filters filters list
 */
data class FirstRequestResult(
    val items: List<Any>,
    val firstItemToFocus: ContentRoute,
    val shouldShow: SportEventBasePreview.EventsPeltaVioPreview?,
    val isTableView: Boolean,
    val filters: ArrayList<SportEventBasePreview.FilterBasePreview.FilterPreview>
)
