/*
 * Base for the menu item adapters. View creation goes to the injected AsyncViewHolderFactory, and
 * each subclass supplies its own matches and bind.
 */
package menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory

import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory

import recycler.BaseViewHolder2

import ui.holder.ViewHolderBase

abstract class BaseMenuItemAdapter(
    protected val holderFactory: AsyncViewHolderFactory
) : BaseViewHolder2(), PreviewViewFactory {

    /**
     * The factory's result is cast to ViewHolderBase, and any other type throws
     * ClassCastException.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewHolderBase {
        return holderFactory.createView(inflater, parent, attachToRoot) as ViewHolderBase
    }
}
