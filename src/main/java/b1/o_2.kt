// Stands in for Composer under its minified name.
package b1

typealias o_2 = androidx.compose.runtime.Composer
