// Stands in for MediaType under its minified name.
package co0

typealias f0_2 = okhttp3.MediaType
