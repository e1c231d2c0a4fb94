// Stands in for OverscrollEffect under its minified name.
package androidx.compose.foundation

typealias c_2 = androidx.compose.foundation.OverscrollEffect
