// Stands in for VideoSize under its minified name.
package k6

typealias b1_2 = androidx.media3.common.VideoSize
