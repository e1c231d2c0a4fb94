// Stands in for ViewHolder under its minified name.
package androidx.leanback.widget

typealias h1_2 = androidx.leanback.widget.ListRowPresenter.ViewHolder
