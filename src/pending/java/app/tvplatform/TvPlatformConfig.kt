package app.tvplatform

import android.content.Context
import com.selletix.presentation.tv.core.xml.transferred.util.manufacture.TvPlatform.Type
import na0.BuildConfigProvider

/**
 * Central TV platform configuration.
 */
class TvPlatformConfig(val context: Context?, val buildConfigProvider: BuildConfigProvider) {

    val displayProfile = Type.INEXT.createDisplayProfile(null, buildConfigProvider)

    // Piece: lazyService, the platform service (TvPlatformService, declared nowhere) that no line of the tree reads; waits in src/pending/java.
/*
    /**
     * Built on first access; displayProfile is already initialised, since it is assigned during
     * construction.
     */
    val lazyService by lazy { TvPlatformService(context, this) }
*/
}
