// Stands in for LazyGridState under its minified name.
package androidx.compose.foundation.lazy.grid

typealias b_2 = androidx.compose.foundation.lazy.grid.LazyGridState
