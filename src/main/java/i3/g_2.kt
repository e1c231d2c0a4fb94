// Stands in for Resolver under its minified name.
package i3

typealias g_2 = androidx.compose.ui.text.font.FontFamily.Resolver
