package display

import android.content.res.Resources
import android.util.DisplayMetrics
import app.tvplatform.TvPlatformConfig
import kotlin.math.roundToInt

/**
 * A copy of the resources' display metrics with the density set so that the screen width spans
 * the profile's image width at its model scale; an unchanged copy when no profile applies. The
 * user's font scale is kept.
 */
fun TvPlatformConfig.getAdjustedDisplayMetrics(resources: Resources): DisplayMetrics {
    val metrics = DisplayMetrics()
    metrics.setTo(resources.displayMetrics)
    val config = displayProfile?.config ?: return metrics
    val density = config.modelScale * metrics.widthPixels / config.imageWidth
    metrics.scaledDensity = metrics.scaledDensity / metrics.density * density
    metrics.density = density
    metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).roundToInt()
    return metrics
}
