/*
 * Parcelable text holder that counts as set when text is non-blank, or when number is non-null and
 * not -1.
 */
package tv.oneplusone.core.common.resources

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PopcornText(
    val text: String = "",
    val number: Int? = null,
    val formatArgs: List<String> = emptyList()
) : Parcelable {
    fun hasValue(): Boolean {
        return text.isNotBlank() ||
                (number != null && number != -1)
    }
}
