/*
 * Declares three methods that start listeners, taking a lifecycle owner or an event source, and
 * three that navigate or show a dialog or tips.
 */
package holder

import androidx.lifecycle.LifecycleOwner
import app.login2.LoginAction
import app.login2.ResultState
import app.login2.TransactionType
import dialog.RightSideDialogEventSource

interface NavigationHolder {

    fun startNavigationEventsListen(lifecycleOwner: LifecycleOwner)

    fun startRightSideDialogEventListener(eventSource: RightSideDialogEventSource)

    fun startTipsEventListener(lifecycle: LifecycleOwner)

    fun navigateToDestination(destination: LoginAction)

    fun showRightSideDialog(event: TransactionType)

    fun showTips(tips: ResultState)
}
