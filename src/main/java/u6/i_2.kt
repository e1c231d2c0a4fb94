// Stands in for DefaultRenderersFactory under its minified name.
package u6

typealias i_2 = androidx.media3.exoplayer.DefaultRenderersFactory
