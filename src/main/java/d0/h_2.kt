// Stands in for HoverInteraction.Exit under its minified name.
package d0

typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
