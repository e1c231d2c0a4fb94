/*
 * Writes values delivered by UI callbacks into a single Compose mutable state, or calls a function
 * stored in that state, with kind selecting the variant. The values are booleans, focus changes,
 * text-substitution toggles, lists and layout coordinates. The file-level suppression lets the
 * code reach Compose-internal types such as FocusStateImpl and TextSubstitutionValue. Each call
 * casts both the argument and the state to what its kind expects, so an instance built for one
 * kind but fed another argument type fails with a cast exception at the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch3

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue as SupportContactChoice
import androidx.compose.ui.geometry.Offset as BoundsEvent
import androidx.compose.ui.focus.FocusState as FocusEvent
import androidx.compose.ui.layout.LayoutCoordinates as PlacedElement
import androidx.compose.runtime.MutableState as ValueState
import androidx.compose.runtime.State
import e1.getValue
import e1.setValue

/**
 * Writes the argument (or a value derived from it) into [state]; [kind] selects the variant.
 */
@Suppress("UNCHECKED_CAST")
class StateSetterLambda(
    @JvmField val state: State<*>?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Generic arguments are erased at runtime, so the ValueState casts check only that state is a
     * MutableState. A state holding some other value type is not caught here.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3 and 6 to 9 store the Boolean argument unchanged. A null argument fails
            // the Boolean cast.
            0 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            1 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            2 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            3 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            // Kind 4 reads a Float-to-Number function out of the state, applies it to p and
            // converts the result to Float. For example, a stored function returning the Int 3
            // gives 3.0f. This is the only kind whose result is not Unit.
            4 -> return ((state as ValueState<Any?>).getValue() as Function1<Float, Number>).invoke(p as Float).toFloat()
            5 -> {
                val event = p as FocusEvent
                // The focus kinds (5, 10, 17 to 21 and the fallback) store only isFocused. The
                // cast requires the event to be Compose's concrete FocusStateImpl.
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            6 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            7 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            8 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            9 -> {
                val value = p as Boolean
                (state as ValueState<Boolean>).setValue(value)
            }
            10 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            11 -> {
                val holder = p as SupportContactChoice
                // The substitution is stored while it is being shown; otherwise the original is
                // stored.
                val contact = if (holder.isShowingSubstitution) holder.substitution else holder.original
                (state as ValueState<Any?>).setValue(contact)
            }
            12 -> {
                // Only kind 12 tolerates a null state, through the safe call that skips the write.
                // Every other kind throws on a null state at its cast.
                val list = p as List<Any?>
                (state as ValueState<List<Any?>?>?)?.setValue(list)
            }
            13 -> {
                val bounds = p as BoundsEvent
                ((state as ValueState<Any?>).getValue() as Function1<BoundsEvent, Any?>).invoke(bounds)
            }
            // Kinds 14 to 16 store the layout coordinates as they arrive.
            14 -> (state as ValueState<Any?>).setValue(p as PlacedElement)
            15 -> (state as ValueState<Any?>).setValue(p as PlacedElement)
            16 -> (state as ValueState<Any?>).setValue(p as PlacedElement)
            17 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            18 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            19 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            20 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            21 -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
            else -> {
                val event = p as FocusEvent
                val focused = (event as FocusStateImpl).isFocused
                (state as ValueState<Boolean>).setValue(focused)
            }
        }
        // Every kind except 4 reaches this point, so the result is Unit.
        return Unit
    }
}
