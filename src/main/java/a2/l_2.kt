// Stands in for FocusProperties under its minified name.
package a2

typealias l_2 = androidx.compose.ui.focus.FocusProperties
