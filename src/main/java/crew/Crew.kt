/*
 * One crew member; only uuid and numberOfMovies are non-null.
 */
package crew

data class Crew(
    val uuid: String,
    val name: String?,
    val role: String?,
    val imageUrl: String?,
    val numberOfMovies: Int
)
