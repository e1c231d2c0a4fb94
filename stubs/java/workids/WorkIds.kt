// Stands in for WorkManager's WorkSpecKt.generationalId under a made-up name.
package workids

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object WorkIds {
    @JvmStatic
    fun idOf(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
