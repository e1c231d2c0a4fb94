// Stands in for WorkManager's WorkConstraintsTracker file under its minified name (a TAG, a listen).
package androidx.work.impl.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

object b_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")

    @JvmStatic
    fun a(
        tracker: WorkConstraintsTracker,
        spec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: OnConstraintsStateChangedListener
    ): Job = tracker.listen(spec, dispatcher, listener)
}
