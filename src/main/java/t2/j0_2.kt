// Stands in for MeasureResult under its minified name.
package t2

typealias j0_2 = androidx.compose.ui.layout.MeasureResult
