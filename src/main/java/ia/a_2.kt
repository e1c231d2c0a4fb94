// Stands in for androidx.window's Bounds under its minified name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package ia

typealias a_2 = androidx.window.core.Bounds
