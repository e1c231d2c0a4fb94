// Stands in for Interaction under its minified name.
package d0

typealias i_2 = androidx.compose.foundation.interaction.Interaction
