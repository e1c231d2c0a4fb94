// Stands in for Pixels under its minified name.
package jb

typealias a_2 = coil.size.Dimension.Pixels
