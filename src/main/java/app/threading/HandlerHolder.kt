// Stands in for the owner of the main-thread Handler that MainThreadExecutor posts to.
package app.threading

import android.os.Handler

interface HandlerHolder {
    val handler: Handler
}
