// Stands in for AnnotatedString under its minified name.
package e3

typealias f_2 = androidx.compose.ui.text.AnnotatedString
