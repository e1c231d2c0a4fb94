// Stands in for RowPresenter under its minified name.
package androidx.leanback.widget

typealias e2_2 = androidx.leanback.widget.RowPresenter
