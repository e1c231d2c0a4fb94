// Stands in for RecyclerView.ItemDecoration under its minified name.
package j9

typealias y0 = androidx.recyclerview.widget.RecyclerView.ItemDecoration
