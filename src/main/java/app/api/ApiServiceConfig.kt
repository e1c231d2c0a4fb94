/*
 * Holds a single base URL string as an immutable value with data-class equality and copy.
 */
package app.api

data class ApiServiceConfig(
    val baseUrl: String,
)
