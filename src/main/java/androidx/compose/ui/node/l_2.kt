// Stands in for LayoutCoordinates under its minified name.
package androidx.compose.ui.node

typealias l_2 = androidx.compose.ui.layout.LayoutCoordinates
