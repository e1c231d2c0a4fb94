/*
 * Identifies a back handler by its owner and composite key; equals and hashCode are built from
 * those two fields only.
 */
package app.compose.view

import backhandler.BaseBackInfo

class BackHandlerInfo(
    val compositeKey: Long,
    val owner: Any
) : BaseBackInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return compositeKey == other.compositeKey
    }

    /**
     * Uses the same two fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int = owner.hashCode() * 31 + compositeKey.hashCode()

    override fun toString(): String = "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
