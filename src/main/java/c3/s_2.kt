// Stands in for SemanticsPropertyReceiver under its minified name.
package c3

typealias s_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
