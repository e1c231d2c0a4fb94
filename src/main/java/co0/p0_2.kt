// Stands in for Response under its minified name.
package co0

typealias p0_2 = okhttp3.Response
