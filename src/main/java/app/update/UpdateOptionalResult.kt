/*
 * Wraps an UpdateState as an UpdateResult, which toString labels Soft.
 */
package app.update

data class UpdateOptionalResult(val updaterStatus: UpdateState) : UpdateResult {

    override fun toString(): String = "Soft(updaterStatus=$updaterStatus)"
}
