// Stands in for SpanStyle under its minified name.
package e3

typealias d0_2 = androidx.compose.ui.text.SpanStyle
