// Stands in for RecyclerView's DefaultItemAnimator under its minified name (the details screens' item animators
// extend it with no members of their own, so it is the concrete animator).
package j9

typealias t0_2 = androidx.recyclerview.widget.DefaultItemAnimator
