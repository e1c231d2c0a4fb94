/*
 * Holds the runnable given to execute until the activity's decor view next draws, then runs it
 * from onDraw as a draw listener. attachTo registers the listener once and sets posted. execute
 * stores the runnable and forces a redraw: it calls invalidate when on the main looper and
 * postInvalidate from any other thread. A draw that runs the runnable while the activity's tracker
 * reports fully drawn, or any draw after the deadline, clears posted and posts run to remove the
 * listener.
 */
package app.compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor

class FullyDrawnReporter(val activity: ComponentActivity) :
    ViewTreeObserver.OnDrawListener, Runnable, Executor {
    var pendingRunnable: Runnable? = null
    var posted = false
    /**
     * Fixed at construction as uptime plus 10000 ms. Any draw after this point unregisters the
     * listener, even if no runnable ever ran.
     */
    val deadlineMillis: Long = SystemClock.uptimeMillis() + 10000

    fun attachTo(root: View) {
        if (!posted) {
            posted = true
            root.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val decor = activity.window.decorView
        if (posted) {
            val looper = Looper.myLooper()
            if (looper != null && looper == Looper.getMainLooper()) {
                decor.invalidate()
            } else {
                decor.postInvalidate()
            }
        } else {
            decor.postOnAnimation(DispatchRunnable(this, 6))
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val tracker = activity.fullyDrawnReporter
            run {
                tracker.isFullyDrawnReported
            }.let {
                if (it) {
                    posted = false
                    activity.window.decorView.post(this)
                }
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            posted = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
