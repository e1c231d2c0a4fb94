// Stands in for ViewHolder under its minified name.
package androidx.leanback.widget

typealias d2_2 = androidx.leanback.widget.RowPresenter.ViewHolder
