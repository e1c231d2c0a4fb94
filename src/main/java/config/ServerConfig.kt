package config

/**
 * Where a client's API lives: the base URL its Retrofit service is built against.
 */
interface ServerConfig {
    fun baseUrl(): String
}
