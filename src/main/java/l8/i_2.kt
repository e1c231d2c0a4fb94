// Stands in for an R8 outline class under its minified name: s creates a FocusRequester and stores it in the
// composer's current remember slot, as `remember { FocusRequester() }` compiles; v and w are compiled string
// concatenations (the prefix, then the value, then v's trailing character).
package l8

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

object i_2 {
    @JvmStatic
    fun s(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun v(last: Char, prefix: String, value: String): String = prefix + value + last

    @JvmStatic
    fun w(value: Int, prefix: String): String = prefix + value
}
