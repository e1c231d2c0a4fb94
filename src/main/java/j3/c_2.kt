// Stands in for DeleteSurroundingTextCommand under its minified name (built from the lengths before and after the cursor).
package j3

typealias c_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
