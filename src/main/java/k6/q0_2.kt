// Stands in for Timeline under its minified name.
package k6

typealias q0_2 = androidx.media3.common.Timeline
