// Stands in for PositionInfo under its minified name.
package k6

typealias l0_2 = androidx.media3.common.Player.PositionInfo
