package provider

/**
 * Hands out one value; the scroll configs answer with their flags.
 */
interface ValueProvider {
    fun value(): Int?
}
