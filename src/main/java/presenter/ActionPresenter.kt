/*
 * Creates, binds and unbinds leanback view holders for several kinds of action items, choosing the
 * kind by the constructor's type for the presenter's whole life. onCreateViewHolder inflates a
 * layout per type and attaches click or event handlers. onBindViewHolder and onUnbindViewHolder
 * cast the holder and the item back to the classes that creation produced. Private extension
 * functions on each holder class do the binding work. Types 0 to 3 each have their own branch, and
 * any other value falls through to the filter button branch, so the same type must be used for
 * creating, binding and unbinding.
 */
package presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import com.kyivstar.tv.nonmarket.R
import listener.IndexedClickListener as ActionClickListener
import app.tvplatform.ViewUtils
import app.ui.binding.ChannelCardBinding
import app.ui.binding.SubscriptionContentBinding
import app.ui.binding.PaymentTabBinding
import app.ui.layout3.DualButtonBinding
import app.ui.holder.ConstraintLayoutHolder
import app.model.subscription.DetailEvent
import app.model.subscription.SeasonRowKey
import app.model.subscription.ActionsRowKey
import app.model.subscription.SubscriptionContentTab
import app.payment.PaymentTabViewHolder
import app.search.result.CategoryModel
import app.search.result.SearchFilterItem
import app.search.result.SearchFilterOther as FilterButtonItem
import app.dialog2.ActionEventHandler
import app.listeners.FocusChangeHandler

// type selects the kind of item: more channels, more VOD, details button, payment tab or filter button
class ActionPresenter(
    val owner: Any,
    val type: Int
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return when (type) {
            0 -> {
                // The card layout is reused with its image set to a fixed "more" icon, centered
                // without scaling up. The listener is built with the holder and this presenter
                // rather than the item, so it works with whatever content the holder carries when
                // clicked.
                val card = ChannelCardBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                    (content as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                    (content as ImageView).setImageResource(R.drawable.ic_subscription_content_area_more)
                }.root as BaseCardView
                ContentViewHolder(card).apply {
                    card.setOnClickListener(ActionClickListener(11, this, this@ActionPresenter))
                }
            }
            1 -> {
                val card = SubscriptionContentBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                    (firstView as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                    (firstView as ImageView).setImageResource(R.drawable.ic_subscription_content_area_more)
                }.root as BaseCardView
                ShelfViewHolder(card).apply {
                    card.setOnClickListener(ActionClickListener(12, this, this@ActionPresenter))
                }
            }
            2 -> {
                // The inflated root must be the button itself, because it is cast straight to
                // AppCompatButton and passed as both root and action view of the binding.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscription_details_button, parent, false)
                    ?: throw NullPointerException("rootView")
                val button = view as AppCompatButton
                SectionViewHolder(
                    DualButtonBinding(button, button, 1)
                )
            }
            3 -> {
                // The root must be a single AppCompatTextView, which serves as both root and text
                // view of the tab binding.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_tab, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as AppCompatTextView
                PaymentTabViewHolder(
                    PaymentTabBinding(textView, textView, 1)
                ).apply {
                    handler = ActionEventHandler(this@ActionPresenter, 2)
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_filter_button, parent, false)
                // missingId always holds the id being looked up next, so the exception names the
                // first view that is absent. For example, if filterItemIcon and filterItemTitle
                // are found but sortingItemIcon is not, missingId is sortingItemIcon when the
                // lookup fails.
                var missingId = R.id.filterItemIcon
                val filterIcon = ViewUtils.findChildViewById(R.id.filterItemIcon, view) as ImageView?
                if (filterIcon != null) {
                    missingId = R.id.filterItemTitle
                    val filterTitle = ViewUtils.findChildViewById(R.id.filterItemTitle, view) as TextView?
                    if (filterTitle != null) {
                        missingId = R.id.sortingItemIcon
                        val sortIcon = ViewUtils.findChildViewById(R.id.sortingItemIcon, view) as ImageView?
                        if (sortIcon != null) {
                            // The early return is reached only when all three child views exist.
                            // Any null falls out of the nested ifs to the throw below.
                            return ConstraintLayoutHolder(
                                SubscriptionContentBinding(view as ConstraintLayout, filterIcon, filterTitle, sortIcon, 7)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        when (type) {
            0 -> {
                (viewHolder as ContentViewHolder).bind(item as SeasonRowKey)
            }
            1 -> {
                (viewHolder as ShelfViewHolder).bind(item as ActionsRowKey)
            }
            2 -> {
                // For type 2 a mismatched item or holder is skipped silently instead of failing a
                // cast, and the holder keeps its previous content.
                if (item is DetailEvent && viewHolder is SectionViewHolder) {
                    viewHolder.bind(item)
                }
            }
            3 -> {
                // Items that are not tabs leave the holder unchanged.
                if (item is SubscriptionContentTab) {
                    (viewHolder as PaymentTabViewHolder).bind(item)
                }
            }
            else -> {
                // check throws IllegalStateException for any other holder class and smart-casts
                // the holder so the private bind extension resolves.
                check(viewHolder is ConstraintLayoutHolder)
                viewHolder.bind(item)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        when (type) {
            0 -> {
                (viewHolder as ContentViewHolder).unbind()
            }
            1 -> {
                (viewHolder as ShelfViewHolder).unbind()
            }
            // The safe cast makes unbinding a no-op for a holder of another class.
            2 -> {
                (viewHolder as? SectionViewHolder)?.unbind()
            }
            // Payment tabs hold nothing that needs releasing, which matches the empty
            // PaymentTabViewHolder.unbind.
            3 -> {
            }
            else -> {
                check(viewHolder is ConstraintLayoutHolder)
                viewHolder.unbind()
            }
        }
    }

    private fun ConstraintLayoutHolder.bind(item: Any?) {
        // Any item that is not a SearchFilterItem fails here with IllegalStateException before any
        // view is touched.
        check(item is SearchFilterItem) { "This $item not supported. Please, use CategoryModel" }
        val binding = this.binding
        val title = binding.secondView as TextView
        val icon = binding.firstView as ImageView
        val container: View = binding.root as ConstraintLayout
        // The click listener is rebuilt on every bind with the current item, so a recycled view
        // never reports the item it held before.
        container.setOnClickListener(
            ActionClickListener(17, this@ActionPresenter, item)
        )
        // Both icons are set again on each bind because recycled views may come from either item
        // kind.
        icon.setImageResource(R.drawable.selector_menu_icon_filter)
        (binding.thirdView as ImageView).setImageResource(R.drawable.selector_menu_icon_sort)
        when (item) {
            is CategoryModel -> {
                // A category shows only its name and its own selection state. The filter button
                // shows the icon and the fixed filter label, and is never marked selected.
                ViewUtils.setVisible(icon, false)
                title.text = item.name
                container.isSelected = item.isSelected
            }
            is FilterButtonItem -> {
                ViewUtils.setVisible(icon, true)
                title.text = container.resources.getString(R.string.filter_button)
                container.isSelected = false
            }
        }

        // The focus handler is installed on each bind and is not cleared by unbind.
        this.view.setOnFocusChangeListener(FocusChangeHandler(this, 8))
    }

    /**
     * Clears the click listener so the unbound view no longer holds a reference to the item.
     */
    private fun ConstraintLayoutHolder.unbind() {
        (binding.root as ConstraintLayout).setOnClickListener(null)
    }

    /**
     * Only the row key is stored. The click listener set at creation reads the holder, so it sees
     * this value.
     */
    private fun ShelfViewHolder.bind(item: ActionsRowKey) {
        shelf = item
    }

    private fun ShelfViewHolder.unbind() {
        shelf = null
    }

    private fun SectionViewHolder.bind(item: DetailEvent) {
        val button = this.binding.actionView
        // Uses the string resource named by titleRes when it is non-null and falls back to the
        // plain title otherwise.
        val buttonName = item.titleRes?.let { view.context.getString(it) ?: item.title } ?: item.title
        button.text = buttonName
        // data is stored before the listener is attached, so a click handled through the holder
        // sees the current event.
        data = item
        button.setOnClickListener(
            ActionClickListener(13, this, this@ActionPresenter)
        )
    }

    private fun SectionViewHolder.unbind() {
        // Safe calls let unbind run on a holder whose binding or action view is null.
        binding?.actionView?.setOnClickListener(null)
    }

    /**
     * Stores the season key that the click listener created with this holder reads.
     */
    private fun ContentViewHolder.bind(item: SeasonRowKey) {
        content = item
    }

    private fun ContentViewHolder.unbind() {
        // Clearing the key drops the reference to the item once the card leaves the screen.
        content = null
    }

    private fun PaymentTabViewHolder.bind(item: SubscriptionContentTab) {
        val binding = this.binding
        selectedItem = item
        binding.textView.text = item.title
        binding.textView.isSelected = item.isSelected
    }

    private fun PaymentTabViewHolder.unbind() {
    }

}
