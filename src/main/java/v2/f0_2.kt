// Stands in for ModifierNodeElement under its minified name.
package v2

typealias f0_2<N> = androidx.compose.ui.node.ModifierNodeElement<N>
