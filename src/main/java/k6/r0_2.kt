// Stands in for TrackGroupArray under its minified name.
package k6

typealias r0_2 = androidx.media3.exoplayer.source.TrackGroupArray
