// Stands in for MeasureScope under its minified name.
package t2

typealias k0_2 = androidx.compose.ui.layout.MeasureScope
