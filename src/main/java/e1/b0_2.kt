// Stands in for the Compose Composer under its minified name.
package e1

typealias b0_2 = androidx.compose.runtime.Composer
