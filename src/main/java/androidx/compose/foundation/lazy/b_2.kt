// Stands in for LazyListState under its minified name.
package androidx.compose.foundation.lazy

typealias b_2 = androidx.compose.foundation.lazy.LazyListState
