// Stands in for PressInteraction.Release under its minified name.
package d0

typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
