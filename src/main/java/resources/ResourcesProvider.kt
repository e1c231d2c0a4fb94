package resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding a Context themselves.
 */
class ResourcesProvider(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** The string resId with args filled into its format placeholders in order. */
    fun getFormattedString(args: Array<out Any>, @StringRes resId: Int): String = context.getString(resId, *args)
}
