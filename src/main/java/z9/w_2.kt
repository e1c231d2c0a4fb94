// Stands in for TransitionSet under its minified name.
package z9

typealias w_2 = androidx.transition.TransitionSet
