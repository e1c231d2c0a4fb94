// Stands in for CacheDataSource under its minified name.
package r6

typealias c_2 = androidx.media3.datasource.cache.CacheDataSource
