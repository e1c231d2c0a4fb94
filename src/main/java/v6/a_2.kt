// Stands in for EventTime under its minified name.
package v6

typealias a_2 = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
