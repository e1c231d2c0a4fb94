// Stands in for FocusManager under its minified name.
package a2

typealias i_2 = androidx.compose.ui.focus.FocusManager
