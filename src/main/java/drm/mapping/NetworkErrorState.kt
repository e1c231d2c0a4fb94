/*
 * Carries the Throwable behind a network failure, and toString prints it as NetworkError.
 */
package drm.mapping

data class NetworkErrorState(
    val cause: Throwable
) : MappingBase() {
    override fun toString(): String = "NetworkError(cause=$cause)"
}
