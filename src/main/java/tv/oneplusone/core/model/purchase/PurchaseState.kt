/*
 * Enumerates four purchase states; the enum adds no members.
 */
package tv.oneplusone.core.model.purchase

enum class PurchaseState {
    AVAILABLE,
    PURCHASE,
    SUBSCRIPTION,
    RESTORE_ACCESS
}
