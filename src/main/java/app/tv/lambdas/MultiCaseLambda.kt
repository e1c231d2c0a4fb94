/*
 * Dispatches on caseIndex to one of four bodies. One is a composable that renders the subscription
 * callback screen from the fragment's ui state. Two build text actions from a classification or a
 * remote action. The last is a saver step that flattens a map into a list. The composable body
 * follows Compose's skip rule and keeps its remembered actions stable across recompositions, and
 * unhandled indices throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tv.lambdas

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.subscription3.SubscriptionCallbackAction as CallbackAction
import callback.CallbackUiState
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel
import com.ixdezo.tv.base.fragment.callback_fragment.ui.SubscriptionCallbackScreen
import app.dialog2.ActionEventHandler as FragmentCallback
import androidx.compose.runtime.saveable.SaverScope as SaveScope
import textmenu.TextActions

// Runs one of several two-argument callbacks over the captured target, chosen by caseIndex.
class MultiCaseLambda(val capturedTarget: Any?, val caseIndex: Int): Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    constructor(capturedTarget: Any?, unused: Int, caseIndex: Int) : this(capturedTarget, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel returned by rememberedValue for a slot that has never been written.
        val empty = Composer.Empty
        // Only indices 6, 9, 10 and 13 are handled; any other throws NoWhenBranchMatchedException.
        return when (caseIndex) {
            6 -> {
                val fragment = capturedTarget as SubscriptionCallbackFragment
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // Runs the body unless the low two bits of flags equal 2, with bit 0 passed on as
                // well; for example, flags 2 may skip, while 0 or 3 runs.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val uiState = androidx.lifecycle.compose.a_2.b(
                        fragment.viewModel.uiState,
                        composer
                    ).value as CallbackUiState
                    // Remembered slots are read by position, so these three remember steps must
                    // run in this order on every composition. Each one is rebuilt when the
                    // fragment instance changes or its slot is still empty.
                    val firstChanged = composer.changedInstance(fragment)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = CallbackAction(fragment, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val secondChanged = composer.changedInstance(fragment)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = CallbackAction(fragment, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val callbackChanged = composer.changedInstance(fragment)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = FragmentCallback(fragment, 4)
                        composer.updateRememberedValue(callback)
                    }
                    SubscriptionCallbackScreen.Content(
                        uiState,
                        firstAction as Function0<*>,
                        secondAction as Function0<*>,
                        callback as Function1<*, *>,
                        composer,
                        0
                    )
                } else {
                    // Skipping moves the composer past this group, so the remembered slots keep
                    // their earlier values.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val classification = capturedTarget as TextClassification
                val composer = p1 as ComposerImpl
                TextActions.fromClassification(classification, composer)
            }
            10 -> {
                val action = capturedTarget as RemoteAction
                val composer = p1 as ComposerImpl
                TextActions.fromRemoteAction(action, composer)
            }
            13 -> {
                // Flattens the saved map into alternating key/value entries
                val save = capturedTarget as (SaveScope, Any?) -> Any?
                val scope = p1 as SaveScope
                val list = ArrayList<Any?>()
                // Example: a saved map {a=1, b=2} gives [a, 1, b, 2]. An empty map gives an empty
                // list, and a result that is not a Map fails the cast.
                for (entry in (save.invoke(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                list
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
