package com.ixdezo.tv.ui.profile.subscription.list.controller

import presenter.PresenterHolder
import subscriptionlist.PositionItem

/**
 * Передаёт выбранный item в колбэк onItemSelected, если он задан
 */
internal fun presenterSelectorCallbackHandler(presenterHolder: PresenterHolder, position: PositionItem) {
    // When no onItemSelected callback is set, the position is ignored.
    val callback = presenterHolder.onItemSelected
    callback?.invoke(position)
}
