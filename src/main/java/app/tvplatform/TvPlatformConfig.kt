package app.tvplatform

import android.content.Context
import com.selletix.presentation.tv.core.xml.transferred.util.manufacture.TvPlatform.Type
import na0.BuildConfigProvider

/**
 * Central TV platform configuration.
 */
class TvPlatformConfig(val context: Context?, val buildConfigProvider: BuildConfigProvider) {

    val displayProfile = Type.INEXT.createDisplayProfile(null, buildConfigProvider)

}
