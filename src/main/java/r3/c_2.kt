// Stands in for Density under its minified name.
package r3

typealias c_2 = androidx.compose.ui.unit.Density
