/*
 * Four-argument function with two behaviours chosen by kind. Kind 0 is a composable body that
 * reads the composer and the changed flags from the third and fourth arguments. It emits
 * ProductListSpacer or skips to the end of the group. Any other kind casts all four arguments and
 * returns the result of the foundation text-selection call they are forwarded to.
 */
package app.tv.cards

import kotlin.coroutines.CoroutineContext
import android.content.Context
import androidx.compose.foundation.text.selection.SelectedTextType
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListSpacer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.text.intl.LocaleList

class ProductItemsLambda(private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as ComposerImpl
                val changed = p4 as Int
                // The second argument is false only when bits 0x80 and 0x01 of changed are 0x80
                // and 0x00. For example, changed 0x80 gives 128 and false, while 0x81 gives 129
                // and true.
                if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
                    ProductListSpacer(0, composer)
                } else {
                    // When the check fails, no spacer is emitted for this pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val coroutineContext = p1 as CoroutineContext
                val context = p2 as Context
                val selectedTextType = p3 as SelectedTextType
                val localeList = p4 as LocaleList

                return androidx.compose.foundation.text.selection.a_2(
                    coroutineContext,
                    context,
                    selectedTextType,
                    localeList,
                )
            }
        }
    }
}
