// Stands in for ConstraintLayout-Compose ConstrainScope under its minified name.
package x3

typealias c_2 = androidx.constraintlayout.compose.ConstrainScope
