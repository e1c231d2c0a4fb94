// Stands in for Compose's SemanticsModifierKt under a minified name (a semantics).
@file:Suppress("UNCHECKED_CAST")

package c3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object m_2 {
    @JvmStatic
    fun a(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit)
}
