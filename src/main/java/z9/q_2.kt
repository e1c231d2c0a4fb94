// Stands in for AutoTransition under its minified name.
package z9

typealias q_2 = androidx.transition.AutoTransition
