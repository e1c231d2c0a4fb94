// Stands in for ConstraintLayout-Compose ConstraintLayoutScope under its minified name (the scope the inlined ConstraintLayout remembers).
package x3

typealias j = androidx.constraintlayout.compose.ConstraintLayoutScope
