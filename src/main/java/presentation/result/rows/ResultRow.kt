/*
 * Wraps the given result in a Leanback row with id 0 and no header.
 */
package presentation.result.rows

import androidx.leanback.widget.Row as y1_2
import app.search.result.Empty as EmptyResult

class ResultRow(
    val result: EmptyResult
) : y1_2(0, null) {
}
