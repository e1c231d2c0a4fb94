// Stands in for AsyncImagePainter under its minified name.
package coil.compose

typealias a_2 = coil.compose.AsyncImagePainter
