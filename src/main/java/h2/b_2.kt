// Stands in for Painter under its minified name.
package h2

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
