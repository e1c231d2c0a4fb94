// Stands in for MeasurePolicy under its minified name.
package t2

typealias i0_2 = androidx.compose.ui.layout.MeasurePolicy
