/*
 * Deep-link filter whose test finishes the host activity, if it is still reachable through the
 * weak reference, and always answers false.
 */
package app.deeplink.handler

import android.app.Activity
import app.deeplink.model.DeepLinkActionWithParams
import app.base2.ActivityHost
import java.lang.ref.WeakReference

open class FinishActivityDeepLinkHandler(
    activity: ActivityHost
) : FilterPredicate {

    @JvmField
    val activityRef = WeakReference(activity)

    override fun test(deepLinkAction: DeepLinkActionWithParams): Boolean {
        val activity = activityRef.get() as Activity?
        activity?.finish()

        return false
    }
}
