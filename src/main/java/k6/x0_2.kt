// Stands in for Tracks under its minified name.
package k6

typealias x0_2 = androidx.media3.common.Tracks
