// Stands in for PlacementScope under its minified name.
package t2

typealias q0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
