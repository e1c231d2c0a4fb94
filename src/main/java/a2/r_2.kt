// Stands in for Compose FocusRequester under its minified name.
package a2

typealias r_2 = androidx.compose.ui.focus.FocusRequester
