// Stands in for Builder under its minified name.
package co0

typealias i0_2 = okhttp3.OkHttpClient.Builder
