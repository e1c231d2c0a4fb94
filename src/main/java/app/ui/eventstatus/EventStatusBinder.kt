/*
 * Turns an EventType into the look of a status label. Three `when` blocks each choose a resource
 * id: a background tint, a text color and a string. The TextView's own context then resolves all
 * three and applies them. Record, ComingSoon and Live each get their own tint and label, and any
 * other type gets the transparent tint and the empty_text string.
 */
package app.ui.eventstatus

import android.content.res.ColorStateList
import android.widget.TextView
import com.kyivstar.tv.nonmarket.R
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType

object EventStatusBinder {
    @JvmStatic
    fun bindStatus(
        view: TextView,
        item: EventType
    ) {

        val ctx = view.context

        val backgroundTintID = when {
            item == EventType.Record -> R.color.gray100
            item == EventType.ComingSoon -> R.color.black200
            item == EventType.Live -> R.color.red_600
            else -> R.color.transparent
        }
        // This branch is a type check, unlike the equality tests in the other two blocks. Record
        // gets black600 and every other type gets white300.
        val txtColorID = when (item) {
            is EventType.Record -> {
                R.color.black600
            }

            else -> R.color.white300

        }
        val txtResourceId = when {
            item == EventType.Record -> {
                R.string.catch_up
            }

            item == EventType.ComingSoon -> {
                R.string.soon
            }

            item == EventType.Live -> R.string.live
            else -> R.string.empty_text

        }
        view.layout

        view.backgroundTintList = ColorStateList.valueOf(
               ctx.resources.getColor(backgroundTintID))
        view.setTextColor(ctx.resources.getColor(txtColorID))
        view.text = ctx.resources.getString(txtResourceId)
    }
}
