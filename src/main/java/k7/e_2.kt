// Stands in for BandwidthMeter under its minified name.
package k7

typealias e_2 = androidx.media3.exoplayer.upstream.BandwidthMeter
