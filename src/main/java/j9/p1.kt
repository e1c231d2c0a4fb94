// Stands in for RecyclerView.ViewHolder under its minified name.
package j9

typealias p1 = androidx.recyclerview.widget.RecyclerView.ViewHolder
