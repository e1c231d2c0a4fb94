package initializer

/** One start-up step App.onCreate runs (player config, cache, ...). */
fun interface Initializer {
    fun initialize()
}
