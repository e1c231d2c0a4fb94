/*
 * Deep-link parameter that carries the name of a source.
 */
package app.deeplink.model

data class Source(val sourceName: String): DeepLinkParameter()
