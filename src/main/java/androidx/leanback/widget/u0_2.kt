// Stands in for HeaderItem under its minified name.
package androidx.leanback.widget

typealias u0_2 = androidx.leanback.widget.HeaderItem
