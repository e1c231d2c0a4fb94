// Stands in for VisualTransformation under its minified name.
package j3

typealias d0_2 = androidx.compose.ui.text.input.VisualTransformation
