// Stands in for Compose's geometry Rect under its minified name.
package b2

typealias c_2 = androidx.compose.ui.geometry.Rect
