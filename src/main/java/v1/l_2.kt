// Stands in for Compose Modifier under its minified name.
package v1

typealias l_2 = androidx.compose.ui.Modifier
