// Stands in for ItemCallback under its minified name.
package j9

typealias p_2<T> = androidx.recyclerview.widget.DiffUtil.ItemCallback<T>
