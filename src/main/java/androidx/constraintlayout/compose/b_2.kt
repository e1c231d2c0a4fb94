@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for ConstraintLayout-Compose Measurer2 under its minified name.
package androidx.constraintlayout.compose

typealias b_2 = androidx.constraintlayout.compose.Measurer2
