// Stands in for Request under its minified name.
package co0

typealias k0_2 = okhttp3.Request
