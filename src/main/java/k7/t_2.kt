// Stands in for SlidingPercentile under its minified name.
package k7

typealias t_2 = androidx.media3.exoplayer.upstream.SlidingPercentile
