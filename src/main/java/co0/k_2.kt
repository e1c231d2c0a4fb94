// Stands in for Call under its minified name.
package co0

typealias k_2 = okhttp3.Call
