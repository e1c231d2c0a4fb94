/*
 * Stores an id and two captured values and acts as a two-argument function: invoke chooses its
 * body by id, and for id 8 it calls OtpScreen with the captured back action and view model, taking
 * p1 as the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.composables

import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpComposeKt.OtpScreen
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel
import androidx.compose.runtime.Composer as ComposerState
import app.ui.compose4.RecomposeUtil

// Dispatches one of several two-argument lambdas, chosen by id.
class LambdaDispatcher(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values first and the id last, and drops the third argument.
     */
    constructor(first: Any?, second: Any?, unused: Int, id: Int) : this(id, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            8 -> {
                val onBack = first as Function0<Any?>
                val model = second as OtpViewModel
                val composer = p1 as ComposerState
                // p2 must be an Int or the cast throws, but its value is ignored; the flags passed
                // on come from updateFlags with a fixed 1.
                p2 as Int
                OtpScreen(onBack, model, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            // No line of the tree constructs this dispatcher with another id.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
