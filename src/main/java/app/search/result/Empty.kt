/*
 * Block carrying title, subtitle and popular results; isEmpty always returns true.
 */
package app.search.result

data class Empty(val title: String, val subtitle: String, val popular: PopularResult) : SearchBlock() {
    override fun isEmpty(): Boolean {
        return true
    }
}
