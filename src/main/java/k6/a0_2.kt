// Stands in for MediaItem under its minified name.
package k6

typealias a0_2 = androidx.media3.common.MediaItem
