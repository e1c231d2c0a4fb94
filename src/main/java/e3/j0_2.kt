// Stands in for TextLayoutResult under its minified name.
package e3

typealias j0_2 = androidx.compose.ui.text.TextLayoutResult
