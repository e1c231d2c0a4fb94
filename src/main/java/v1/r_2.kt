// Stands in for FocusRequester under its minified name.
package v1

typealias r_2 = androidx.compose.ui.focus.FocusRequester
