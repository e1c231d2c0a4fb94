// Stands in for the Compose runtime's never-equal snapshot policy under its minified name (E), which
// ConstraintLayout's content tracker state is created with.
package e1

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

object d_2 {
    @JvmField
    val E: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}
