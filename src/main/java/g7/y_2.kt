// Stands in for MediaLoadData under its minified name.
package g7

typealias y_2 = androidx.media3.exoplayer.source.MediaLoadData
