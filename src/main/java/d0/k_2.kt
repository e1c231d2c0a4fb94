// Stands in for PressInteraction.Cancel under its minified name.
package d0

typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
