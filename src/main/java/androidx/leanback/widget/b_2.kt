// Stands in for ArrayObjectAdapter under its minified name.
package androidx.leanback.widget

typealias b_2 = androidx.leanback.widget.ArrayObjectAdapter
