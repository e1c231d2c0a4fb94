// Stands in for Compose foundation's KeyboardActions under its minified name (built from its six actions: done, go, next, previous, search, send).
package m0

typealias i0_2 = androidx.compose.foundation.text.KeyboardActions
