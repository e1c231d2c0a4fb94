// Stands in for ViewHolder under its minified name.
package androidx.leanback.widget

typealias t1_2 = androidx.leanback.widget.Presenter.ViewHolder
