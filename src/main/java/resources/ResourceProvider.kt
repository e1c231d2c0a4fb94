// The project's string-resource accessor, written from its callers (built from the application context in AppModule).
package resources

import android.content.Context
import androidx.annotation.StringRes

class ResourceProvider(val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    /** Formats the string resource with the given arguments, as Context.getString(id, args) does. */
    fun getFormattedString(args: Array<out Any?>, @StringRes id: Int): String = context.getString(id, *args)

    /** Formats the string resource with the given arguments, as getFormattedString does. */
    fun formatString(args: Array<out Any?>, @StringRes id: Int): String = getFormattedString(args, id)

    /** The same, with the arguments first and the template named, as Kotlin callers write it. */
    @JvmName("getFormattedTemplate")
    fun getFormattedString(vararg args: Any?, @StringRes templateId: Int): String = context.getString(templateId, *args)

    /** True on a large-screen (tablet) configuration: smallest width of 600dp or more. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
