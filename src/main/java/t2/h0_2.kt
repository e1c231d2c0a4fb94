// Stands in for Measurable under its minified name.
package t2

typealias h0_2 = androidx.compose.ui.layout.Measurable
