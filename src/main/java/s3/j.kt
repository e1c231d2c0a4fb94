// Stands in for ConstraintLayout-Compose ConstraintLayoutScope under its minified name in this part of the code (x3.j elsewhere).
package s3

typealias j = androidx.constraintlayout.compose.ConstraintLayoutScope
