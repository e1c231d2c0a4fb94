// Stands in for FocusInteraction.Unfocus under its minified name.
package d0

typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
