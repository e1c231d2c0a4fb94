/*
 * Deep-link parameter that keeps a raw key and its value as strings.
 */
package app.deeplink.model

data class Unknown(val paramKey: String, val paramValue: String): DeepLinkParameter()
