/*
 * Carries a DrmError.Wildfire, and toString prints that error under the label Unavailable.
 */
package drm.mapping

import com.ixdezo.android.domain.exception.DrmError

data class UnavailableState(
    val error: DrmError.Wildfire
) : MappingBase() {
    override fun toString(): String = "Unavailable(error=$error)"
}
