/*
 * Focus adapter that also carries a replaceable FocusFrameContract; it passes false as the
 * focusable flag, so the inherited useStableIds returns false.
 */
package app.widget.adapter

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import focus.FocusFrameContract
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig

abstract class FocusFrameWidgetAdapter(
    @JvmField var focusFrameContract: FocusFrameContract,
    viewTypeWidget: WidgetBinderAdapter,
    config: AdapterConfig<in WidgetPreview>,
    tag: String?
) : FocusWidgetAdapter(config, viewTypeWidget, tag, false)
