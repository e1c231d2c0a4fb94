// Stands in for RoundedCornerShape under its minified name.
package l0

typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
