/*
 * Base for the episode grid adapters that also acts as a PreviewViewFactory by forwarding view
 * creation to the injected factory.
 */
package ui.episodegrid

import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory


import viewholder.BaseViewHolder
import recycler.BaseViewHolder2

abstract class EpisodeGridAdapterBase(
    val holderFactory: PreviewViewFactory
) : BaseViewHolder2(), PreviewViewFactory {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BaseViewHolder {
        // The result is cast, so a factory that returns another type throws.
        return holderFactory.createView(inflater, parent, attachToParent) as BaseViewHolder
    }
}
