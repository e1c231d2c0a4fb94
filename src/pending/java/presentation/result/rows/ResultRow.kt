package presentation.result.rows

import androidx.leanback.widget.y1_2
import app.search.result.EmptyResult

/**
 * Carries an EmptyResult as a row. Every instance passes the same 0 to y1_2.
 */
class ResultRow(
    val result: EmptyResult
) : y1_2(0) {
}
