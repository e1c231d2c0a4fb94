/*
 * Single callback object for FocusAwareRecyclerView. Mode 0 takes a Parcelable, runs the list's
 * plain RecyclerView restore and returns Unit. Any other mode takes a View and answers whether it
 * is the owner list.
 */
package app.recycler.focus

import android.os.Parcelable
import android.view.View

class CallbackAdapter(
    private val owner: FocusAwareRecyclerView,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                owner.super_onRestoreInstanceState(value as Parcelable?)
                Unit
            }
            1 -> {
                val view = value as View
                view == owner
            }
            else -> {
                val view = value as View
                view == owner
            }
        }
    }
}
