package app.tvplatform

import android.content.Context
import com.selletix.presentation.tv.core.xml.transferred.util.manufacture.TvPlatform.Type
import na0.BuildConfigProvider

/**
 * Central TV platform configuration.
 */
class TvPlatformConfig(val context: Context?, val buildConfigProvider: BuildConfigProvider) {

    val displayProfile = Type.INEXT.createDisplayProfile(null, buildConfigProvider)

    /** A speech recognizer of the platform's own, used in place of the system one; none here. */
    val customRecognizer: Any? = null
}
