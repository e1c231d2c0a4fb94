// Stands in for TransferListener under its minified name.
package q6

typealias t_2 = androidx.media3.datasource.TransferListener
