/*
 * A Runnable that chooses one action by its integer kind and casts the untyped target and payload
 * to the types that kind needs, so one class can carry several deferred UI jobs. run() is the only
 * entry point. A kind other than 3, 4, 20 or 26 does nothing, and a target or payload of the wrong
 * type throws ClassCastException only when run.
 */
package app.dispatch7

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.ui.view.SearchInputView
import app.ui.scroll.RecyclerViewScrollListener
import app.details.di.TabsRowPresenter as PositionsUpdater

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {



    override fun run() {
        when (kind) {
            3 -> {
                val fragment = target as RecyclerViewScrollListener
                val recycler = payload as RecyclerView
                fragment.updateView(recycler)
            }
            4 -> {
                val cache = target as PositionsUpdater
                val blocker = payload as androidx.leanback.widget.ArrayObjectAdapter
                // Each number in lazyTabs is one adapter position, so a range of 1 refreshes just
                // that item; positions {2, 5} give two single-item change calls.
                for (number in cache.lazyTabs as Set<*>) {
                    blocker.notifyItemRangeChanged((number as Number).toInt(), 1)
                }
            }
            20 -> {
                val context = target as Context
                val token = payload as com.bumptech.glide.request.FutureTarget<*>
                // Clears the FutureTarget through the request manager for the application context,
                // which releases the load that target holds.
                com.bumptech.glide.Glide.with(context.applicationContext).clear(token)
            }
            26 -> {
                val view = target as SearchInputView
                val editText = payload as EditText
                editText.requestFocusFromTouch()
                // Sends a DOWN event and then an UP event at (width, height), the view's
                // bottom-right corner in its own coordinates, to imitate a tap once focus is
                // taken.
                editText.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        editText.width.toFloat(),
                        editText.height.toFloat(),
                        0
                    )
                )
                editText.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        editText.width.toFloat(),
                        editText.height.toFloat(),
                        0
                    )
                )
            }
        }
    }

}
