// Stands in for RequestOptions under its minified name.
package kc

typealias g_2 = com.bumptech.glide.request.RequestOptions
