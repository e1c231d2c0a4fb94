/*
 * A one-argument function bound to a DetailsContext receiver that makes the given tab the only
 * selected one in the details grid's tab row and reports the change to detailsConfig. Indices
 * whose selection flipped are gathered in the presenter's shared lazyTabs set, and if there are
 * any, a DispatchRunnable is posted to the grid view.
 */
package com.selletix.presentation.tv.packages.core.subscription.details.controller

import app.dispatch7.DispatchRunnable
import kotlin.jvm.internal.FunctionReferenceImpl
import app.details.di.DetailsContext
import app.model.subscription.SubscriptionContentTab

internal class SubscriptionDetailsControllerCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<SubscriptionContentTab, Unit> {

    override fun invoke(packageItem: SubscriptionContentTab) {
        // The bound receiver must be a DetailsContext, or this cast throws.
        val details = receiver as DetailsContext
        val presenter = details.gridPresenter.value
        val tabsRowAdapter = presenter.tabsRowAdapter
        val eventTabGridWeakRef = presenter.adapterRef
        val eventTabGrid = eventTabGridWeakRef?.get()

        // If the weak reference is missing or cleared, the selection flags are left untouched, but
        // the block below still runs.
        if (eventTabGrid != null) {
            val eventTabItemIndices: MutableSet<Int> = presenter.lazyTabs.value

            eventTabItemIndices.clear()

            // For example, with tab 0 selected and tab 1 passed in, index 0 is deselected and
            // index 1 is selected, leaving {0, 1}. Passing the tab that is already selected leaves
            // the set empty, so nothing is posted.
            for (i in 0 until tabsRowAdapter.size()) {
                val item = tabsRowAdapter.get(i) as? SubscriptionContentTab ?: continue

                if (item.isSelected && item != packageItem) {
                    eventTabItemIndices.add(i)
                    item.isSelected = false
                }

                if (item == packageItem && !item.isSelected) {
                    eventTabItemIndices.add(i)
                    item.isSelected = true
                }
            }

            if (eventTabItemIndices.isNotEmpty()) {
                eventTabGrid.post(
                    DispatchRunnable(
                        4,
                        presenter,
                        tabsRowAdapter,
                    )
                )
            }
        }

        // detailsConfig is invoked only when the stored tab changes, so repeating a selection does
        // not fire it again.
        if (details.presenters != packageItem) {
            details.presenters = packageItem
            details.detailsConfig?.invoke(packageItem)
        }
    }
}
