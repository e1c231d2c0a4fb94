// Stands in for MutableInteractionSource under its minified name.
package d0

typealias j = androidx.compose.foundation.interaction.MutableInteractionSource
