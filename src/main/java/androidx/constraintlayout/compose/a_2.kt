@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for ConstraintLayout-Compose ConstraintSetForInlineDsl under its minified name.
package androidx.constraintlayout.compose

typealias a_2 = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
