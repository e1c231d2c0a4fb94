// Stands in for the owner of the main-thread Handler that MainThreadExecutor posts to (not in the first commit).
package app.threading

import android.os.Handler

interface HandlerHolder {
    val handler: Handler
}
