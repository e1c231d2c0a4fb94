/*
 * Holds one AvailableOrder as a ContainerNode; equality and hashing come from it.
 */
package app.node

import com.ixdezo.android.domain.model.menu.service.AvailableOrder

data class FamilyPackageNotPaid(val availableOrder: AvailableOrder) : ContainerNode()
