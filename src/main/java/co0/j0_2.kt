// Stands in for OkHttpClient under its minified name.
package co0

typealias j0_2 = okhttp3.OkHttpClient
