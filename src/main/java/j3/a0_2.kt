// Stands in for TransformedText under its minified name.
package j3

typealias a0_2 = androidx.compose.ui.text.input.TransformedText
