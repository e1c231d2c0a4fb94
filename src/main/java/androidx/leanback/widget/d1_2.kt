// Stands in for ViewHolder under its minified name.
package androidx.leanback.widget

typealias d1_2 = androidx.leanback.widget.ItemBridgeAdapter.ViewHolder
