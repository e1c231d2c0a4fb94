// Stands in for IntrinsicMeasureScope under its minified name.
package androidx.compose.ui.node

typealias i_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
