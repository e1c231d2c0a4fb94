// Stands in for the Compose Composer under its minified name.
package app.ui.compose4

typealias b0_2 = androidx.compose.runtime.Composer
