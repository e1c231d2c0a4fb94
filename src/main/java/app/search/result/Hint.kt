/*
 * Block holding only a message; isEmpty always returns true regardless.
 */
package app.search.result

data class Hint(val message: String) : SearchBlock() {
    override fun isEmpty(): Boolean {
        return true
    }
}
