// Stands in for HoverInteraction.Enter under its minified name.
package d0

typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
