// Stands in for LoadEventInfo under its minified name.
package g7

typealias t_2 = androidx.media3.exoplayer.source.LoadEventInfo
