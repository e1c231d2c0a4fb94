/*
 * Acts as a one-argument function whose branch is chosen by switchId. Branch 24 copies the first
 * file's DRM licence URL into the captured repository's licence store and returns the same
 * PlayableInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.lambdas

import com.ixdezo.android.domain.model.play.PlayableInfo
import playable.PlayableInfoRepository

/**
 * Runs one of several merged lambda bodies, selected by [switchId], on the [captured] value.
 */
class MultiLambda(@JvmField val captured: Any?, @JvmField val switchId: Int) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            24 -> {
                val info = p1 as PlayableInfo
                val licenceStore = (captured as PlayableInfoRepository).licenceStore
                // An empty files list throws here. A file without drmInfo clears licenceUrl to
                // null.
                licenceStore.licenceUrl = info.files.first().drmInfo?.licenceUrl
                return info
            }
        }
        // Any other switchId returns Unit and leaves captured untouched.
        return Unit
    }
}
