// Stands in for Placeable under its minified name.
package t2

typealias r0_2 = androidx.compose.ui.layout.Placeable
