// Stands in for Factory under its minified name.
package q6

typealias e_2 = androidx.media3.datasource.DataSource.Factory
