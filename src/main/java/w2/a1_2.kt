// Stands in for SoftwareKeyboardController under its minified name.
package w2

typealias a1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
