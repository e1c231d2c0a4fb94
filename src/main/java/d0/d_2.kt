// Stands in for FocusInteraction.Focus under its minified name.
package d0

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
