package app.presentation

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within a second of the last handled one
internal class DebouncedClickListener(private val action: () -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Times come from elapsedRealtime, which keeps counting through sleep and ignores wall
        // clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            action.invoke()
            // The time is taken after action runs, so a slow action extends the quiet window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

}
