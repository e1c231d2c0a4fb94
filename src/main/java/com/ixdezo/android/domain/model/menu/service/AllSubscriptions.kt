/*
 * Groups orders into purchased and available lists.
 */
package com.ixdezo.android.domain.model.menu.service

data class AllSubscriptions(
  val purchased: List<AvailableOrder>,
  val available: List<AvailableOrder>
) {
  /**
   * Builds a new list on each read, with purchased entries first.
   */
  val subscriptions: List<AvailableOrder>
    get() = purchased + available
}
