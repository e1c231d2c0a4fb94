// Stands in for DataSource under its minified name.
package q6

typealias b_2 = androidx.media3.datasource.DataSource
